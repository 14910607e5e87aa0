/*
 * Material text input that moves the cursor to the end whenever text is set, and can append a
 * length filter when its attribute asks for one. Both attribute constructors read attribute 0,
 * where a value of 1 enables the filter, and then call applyMaxLength. The single-argument
 * constructor adds no filter.
 */
package com.app.dream11.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputEditText;

import common.LengthLimitFilter;
import com.alralin.commons.R;

public class CustomTextInputEditText extends TextInputEditText {
    boolean limitLength = false;

    public CustomTextInputEditText(Context context) {
        super(context);
    }

    public CustomTextInputEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CustomTextInputEditText);

        try {
            limitLength = a.getInt(0, 0) == 1;
        } finally {
            a.recycle();
        }
        applyMaxLength();
    }

    public CustomTextInputEditText(Context context, AttributeSet attrs, int arg2) {
        super(context, attrs, arg2);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CustomTextInputEditText);
        try {
            limitLength = a.getInt(0, 0) == 1;
        } finally {
            a.recycle();
        }
        applyMaxLength();
    }

    @Override
    public void setText(final CharSequence text, final TextView.BufferType type) {
        super.setText(text, type);
        try {
            // Puts the cursor after the last character, so "abc" gives selection 3. A null text,
            // or stored text shorter than text because a length filter cut it, makes this throw.
            // The exception is printed and the cursor stays where super left it.
            setSelection(text.length());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Keeps the existing filters and appends one built from the last LengthFilter's maximum.
    private void applyMaxLength() {
        if (limitLength) {
            try {
                InputFilter[] filters = new InputFilter[getFilters().length + 1];
                Integer maxLength = null;
                int i = 0;
                for (InputFilter inputFilter : getFilters()) {
                    filters[i] = inputFilter;
                    if (inputFilter instanceof InputFilter.LengthFilter) {
                        maxLength = ((InputFilter.LengthFilter) inputFilter).getMax();
                    }
                    i++;
                }
                // With an XML maxLength of 8, the filters become the existing ones followed by
                // LengthLimitFilter(8).
                filters[i] = new LengthLimitFilter(maxLength);
                setFilters(filters);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
