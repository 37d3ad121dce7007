/* Stand-in for the ad SDK, which no package registry serves: only the members the app calls. */
package com.google.android.gms.ads;

import android.os.Bundle;

public class AdRequest {

    public static class Builder {
        private final Bundle networkExtras = new Bundle();

        public Builder addNetworkExtrasBundle(Class<?> adapterClass, Bundle extras) {
            networkExtras.putBundle(adapterClass.getName(), extras);
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
