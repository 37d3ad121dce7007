/* Stand-in for the ad SDK, which no package registry serves: only the members the app calls. */
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdClosed() {
    }
}
