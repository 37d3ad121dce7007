/* Stand-in for the ad SDK, which no package registry serves: only the members the app calls. */
package com.google.ads.mediation.admob;

public class AdMobAdapter {
}
