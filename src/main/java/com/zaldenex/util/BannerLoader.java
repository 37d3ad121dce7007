package com.zaldenex.util;

import android.app.Activity;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.zaldenex.book.app.R;

public class BannerLoader {

    public static void load(Activity activity, LinearLayout container) {
        AdView adView = new AdView(activity);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId(activity.getString(R.string.admob_banner_id));
        container.addView(adView);
        adView.loadAd(new AdRequest.Builder().build());
    }
}
