/*
 * Puts one string resource, chosen by textId, into a TextView that fills the screen.
 */
package com.zaldenex.book;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.zaldenex.book.app.R;

/** Shows one text from the string resources: the about text here, the privacy text in PrivacyActivity. */
public class AboutUsActivity extends AppCompatActivity {

    /**
     * Read once in onCreate, so a subclass must set it in its constructor.
     */
    int textId = R.string.about_text;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView textView = new TextView(this);
        textView.setText(textId);
        setContentView(textView);
    }
}
