#!/bin/bash
# Run by Maven at generate-sources: unpacks the AARs' classes onto the class paths, links the app's
# and the AARs' resources with Debian's aapt into R and target/resources.ap_, and writes
# Robolectric's test_config.properties.
set -e
cd "$(dirname "$0")"
T=$PWD/target
mkdir -p "$T/classes" "$T/test-classes/com/android/tools" "$T/generated-sources/r" "$T/assets"
cp -r src/main/assets/. "$T/assets/"
RES=() PKGS=()
for aar in "$T"/aar/main/*.aar "$T"/aar/test/*.aar; do
    name=$(basename "$aar" .aar)
    out=$T/classes
    if [[ $aar == */test/* ]]; then
        [ -e "$T/aar/main/$name.aar" ] && continue
        out=$T/test-classes
    fi
    dir=$T/aar/unpacked/$name
    rm -rf "$dir" && mkdir -p "$dir" && unzip -q -o "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        [ -f "$jar" ] && unzip -q -o "$jar" -d "$out"
    done
    [ "$out" = "$T/test-classes" ] && continue
    [ -d "$dir/assets" ] && cp -r "$dir/assets/." "$T/assets/"
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
        find "$dir/res" -name '*.xml' -exec sed -i -e 's/<id name=/<item type="id" name=/g' \
            -e 's/<attr format="[^"]*" name="android:/<attr name="android:/g' -e 's/"@id\//"@+id\//g' {} +
        RES+=(-S "$dir/res")
        PKGS+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
    fi
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${RES[@]}" \
    -A "$T/assets" -I /usr/share/android-framework-res/framework-res.apk -J "$T/generated-sources/r" \
    -F "$T/resources.ap_" --extra-packages "$(IFS=:; echo "${PKGS[*]}")"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$T/resources.ap_
android_merged_assets=$T/assets
android_custom_package=com.zaldenex.book.app
EOF
