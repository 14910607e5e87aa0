package com.garmeza.design.button;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

/** The design system's primary button; the bindings only hold it as a view. */
public class PrimaryButton extends AppCompatButton {
    public PrimaryButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
