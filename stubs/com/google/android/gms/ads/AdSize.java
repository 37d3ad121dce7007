/* Stand-in for the ad SDK, which no package registry serves: only the members the app calls. */
package com.google.android.gms.ads;

public class AdSize {
    public static final AdSize BANNER = new AdSize(320, 50);

    final int width;
    final int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
