/*
 * Swaps in the privacy text by setting textId before onCreate reads it.
 */
package com.zaldenex.book;

import com.zaldenex.book.app.R;

public class PrivacyActivity extends AboutUsActivity {

    public PrivacyActivity() {
        textId = R.string.privacy_text;
    }
}
