/* Stand-in for the ad SDK, which no package registry serves: only the members the app calls. */
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.TextView;

/** Shows its unit id as a plain text line in place of the banner. */
public class AdView extends TextView {
    private AdSize adSize;
    private String adUnitId;
    private AdRequest request;

    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /**
     * Fetches nothing; the SDK's loadAd requests an ad over the network.
     */
    public void loadAd(AdRequest request) {
        this.request = request;
        setText(adUnitId);
        setMinHeight(adSize.height);
    }
}
