/* Stand-in for the ad SDK, which no package registry serves: only the members the app calls. */
package com.google.android.gms.ads;

import android.os.Bundle;

public class AdRequest {
    private final Bundle networkExtras;

    private AdRequest(Bundle networkExtras) {
        this.networkExtras = networkExtras;
    }

    /** The extras this request carries for the adapter, or null when none were added. */
    public Bundle getNetworkExtrasBundle(Class<?> adapterClass) {
        // Ignores the adapter class; the SDK keeps one bundle per adapter class.
        return networkExtras;
    }

    public static class Builder {
        private Bundle networkExtras;

        public Builder addNetworkExtrasBundle(Class<?> adapterClass, Bundle extras) {
            networkExtras = extras;
            return this;
        }

        public AdRequest build() {
            return new AdRequest(networkExtras);
        }
    }
}
