/*
 * A lazily made singleton keeps the view count and the last show time for the whole process; only
 * getInstance is synchronized.
 */
package com.zaldenex.util;

/**
 * Decides when an interstitial may appear: after enough page views since the last reset, and
 * not sooner than a least time after the last show.
 */
public class AdManager {

    static final int PAGE_VIEWS_PER_AD = 3;
    static final long MIN_INTERVAL_MS = 60 * 1000;

    private static AdManager instance;

    private int pageViews = 0;
    /**
     * Starting a full interval back lets the first ad pass the time check at once: at any time t ≥
     * 0, t + 60000 ≥ 60000.
     */
    private long lastShowTime = -MIN_INTERVAL_MS;

    public static synchronized AdManager getInstance() {
        if (instance == null) {
            instance = new AdManager();
        }
        return instance;
    }

    public void countPageView() {
        pageViews++;
    }

    public boolean shouldShow() {
        return pageViews >= PAGE_VIEWS_PER_AD
                && System.currentTimeMillis() - lastShowTime >= MIN_INTERVAL_MS;
    }

    /**
     * Clears only the count; the last show time stays, so the interval still applies.
     */
    public void reset() {
        pageViews = 0;
    }

    public void recordShow() {
        lastShowTime = System.currentTimeMillis();
    }
}
