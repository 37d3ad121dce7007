/*
 * Registers process-wide Calligraphy defaults; a screen gets them only when its context is wrapped
 * in CalligraphyContextWrapper.
 */
package com.zaldenex.util;

import android.content.Context;

import com.zaldenex.book.app.R;

import uk.co.chrisjenx.calligraphy.CalligraphyConfig;

public class AppInitializer {

    /** Sets the font that Calligraphy gives every text view without a fontPath of its own. */
    public static void init(Context context) {
        CalligraphyConfig.initDefault(new CalligraphyConfig.Builder()
                .setDefaultFontPath("fonts/Roboto-Regular.ttf")
                .setFontAttrId(R.attr.fontPath)
                .build());
    }
}
