/* Stand-in for the ad SDK, which no package registry serves: only the members the app calls. */
package com.google.android.gms.ads;

import android.os.Bundle;

public class AdRequest {

    public static class Builder {
        /** The stand-in sends no request, so the extras are not kept. */
        public Builder addNetworkExtrasBundle(Class<?> adapterClass, Bundle extras) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
