/* Stand-in for the ad SDK, which no package registry serves: only the members the app calls. */
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
    private String adUnitId;
    private AdListener adListener;
    private boolean loaded;
    private AdRequest request;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /** Nothing is fetched: the request is kept and taken as filled at once. */
    public void loadAd(AdRequest request) {
        this.request = request;
        // Without a unit id this stays false, whereas the SDK's loadAd throws instead.
        loaded = adUnitId != null;
    }

    public boolean isLoaded() {
        return loaded;
    }

    /** Nothing is drawn: the ad counts as shown and closed at once. */
    public void show() {
        if (!loaded) {
            return;
        }
        loaded = false;
        if (adListener != null) {
            adListener.onAdClosed();
        }
    }
}
