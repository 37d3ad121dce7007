/*
 * Holds one process-wide ad setting, which BannerLoader reads each time it builds a request.
 */
package com.zaldenex.util;

public class AdConfig {
    /** When false, ad requests carry the non-personalized ads extra. */
    public static boolean personalizedAds = true;
}
