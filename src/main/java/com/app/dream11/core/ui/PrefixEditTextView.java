package com.app.dream11.core.ui;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/** Phone number input; the bindings hold it as the phone field. */
public class PrefixEditTextView extends AppCompatEditText {
    public PrefixEditTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
