/*
 * Creates a standard banner AdView in code, appends it to the given container and loads it with
 * one request. That request becomes non-personalized when AdConfig says so.
 */
package com.zaldenex.util;

import android.app.Activity;
import android.os.Bundle;
import android.widget.LinearLayout;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.zaldenex.book.app.R;

public class BannerLoader {

    public static void load(Activity activity, LinearLayout container) {
        AdView adView = new AdView(activity);
        adView.setAdSize(AdSize.BANNER);
        // The unit id comes from the admob_banner_id string resource.
        adView.setAdUnitId(activity.getString(R.string.admob_banner_id));
        container.addView(adView);
        AdRequest.Builder builder = new AdRequest.Builder();
        if (!AdConfig.personalizedAds) {
            // When personalized ads are off, the request carries the npa extra set to "1".
            Bundle extras = new Bundle();
            extras.putString("npa", "1");
            // The extras are filed under AdMobAdapter, the class a reader passes to get them back.
            builder.addNetworkExtrasBundle(AdMobAdapter.class, extras);
        }
        adView.loadAd(builder.build());
    }
}
