package com.app.dream11.core.ui;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/** Phone number input; the bindings hold it as the phone field and give it its prefix (the country code). */
public class PrefixEditTextView extends AppCompatEditText {
    private String prefix;

    public PrefixEditTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public String getPrefix() {
        return prefix;
    }

    public static void setPrefix(PrefixEditTextView view, String prefix) {
        view.prefix = prefix;
    }
}
