/*
 * Edit text that sets a named font, can add a length-limiting filter from XML attributes, and
 * reports the back key to a listener. Both attribute constructors resolve the font name, read the
 * length flag, then call applyMaxLength and applyFont. The single-argument constructor only
 * applies the font, with fontName null, and adds no filter. The listener is stored in keyListener
 * and called from onKeyPreIme.
 */
package com.app.dream11.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.view.KeyEvent;

import androidx.appcompat.widget.AppCompatEditText;

import shared.FontCache;
import o.KeyboardBackListener;
import common.LengthLimitFilter;
import com.alralin.commons.R;

public class CustomEditTextView extends AppCompatEditText {

    String fontName;
    /**
     * True only when attribute 0 equals 1.
     */
    boolean limitLength = false;
    private KeyboardBackListener keyListener;

    public CustomEditTextView(Context context) {
        super(context);
        applyFont();
    }

    /**
     * Attribute index 1 is the font name, 2 the font id (1 to 3) and 0 the length flag, the same
     * as in the two-argument constructor below.
     */
    public CustomEditTextView(Context context, AttributeSet attrs, int arg2) {
        super(context, attrs, arg2);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CustomEditTextView);

        try {

            fontName = a.getString(1);
            if (fontName == null || fontName.equalsIgnoreCase("null")) {
                int fontId = a.getInt(2, 0);
                switch (fontId) {
                    case 1:
                        fontName = context.getString(2131886095);
                        break;
                    case 2:
                        fontName = context.getString(2131886094);
                        break;
                    case 3:
                        fontName = context.getString(2131886093);
                        break;
                }
            }
            // Any other value, including the default 0, leaves the extra filter off.
            limitLength = a.getInt(0, 0) == 1;
        } finally {
            a.recycle();
        }

        // Falls back to the same string as id 1, so fontName is set once this constructor
        // finishes.
        if (fontName == null || fontName.equalsIgnoreCase("null")) {
            fontName = context.getString(2131886095);
        }
        applyMaxLength();
        applyFont();
    }

    public CustomEditTextView(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CustomEditTextView);

        try {
            fontName = a.getString(1);
            if (fontName == null || fontName.equalsIgnoreCase("null")) {
                int fontId = a.getInt(2, 0);
                switch (fontId) {
                    case 1:
                        fontName = context.getString(2131886095);
                        break;
                    case 2:
                        fontName = context.getString(2131886094);
                        break;
                    case 3:
                        fontName = context.getString(2131886093);
                        break;
                }

            }
            limitLength = a.getInt(0, 0) == 1;
        } finally {
            a.recycle();
        }

        if (fontName == null || fontName.equalsIgnoreCase("null")) {
            fontName = context.getString(2131886095);
        }
        applyMaxLength();
        applyFont();
    }

    private void applyFont() {
        Typeface myTypeface;
        if (!isInEditMode()) {
            myTypeface = FontCache.getFont(getContext(), fontName);
            // An exception from setTypeface is printed and construction carries on.
            try {
                setTypeface(myTypeface);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    // Keeps the existing filters and appends one built from the last LengthFilter's maximum.
    private void applyMaxLength() {
        if (limitLength) {
            try {
                // The array is one slot longer than the current filter list, so the existing
                // filters are copied in order and the new one lands last at index i.
                InputFilter[] filters = new InputFilter[getFilters().length + 1];
                Integer maxLength = null;
                int i = 0;
                for (InputFilter inputFilter : getFilters()) {
                    filters[i] = inputFilter;
                    if (inputFilter instanceof InputFilter.LengthFilter) {
                        // If there are several LengthFilters the last one wins, and if there are
                        // none maxLength stays null and is passed on as null. For example,
                        // [LengthFilter(10)] becomes [LengthFilter(10), LengthLimitFilter(10)].
                        maxLength = ((InputFilter.LengthFilter) inputFilter).getMax();
                    }
                    i++;
                }
                filters[i] = new LengthLimitFilter(maxLength);
                setFilters(filters);
            } catch (Exception e) {
                // The exception is only printed. If it is thrown before setFilters, the filter
                // list stays unchanged.
                e.printStackTrace();
            }
        }
    }

    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        // Acts on the key release only, so the press of the back key falls through to super.
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getAction() == KeyEvent.ACTION_UP) {
            if (this.keyListener != null)
                this.keyListener.onKeyboardBackClick();
            // Returning false lets the back event continue to its normal handling, such as the
            // input method closing the keyboard, after the listener has been told.
            return false;
        }
        // Every other key is passed to the superclass onKeyPreIme, and its result is
        // returned.
        return super.onKeyPreIme(keyCode, event);
    }

    /**
     * This is an overload of TextView.setKeyListener with a different parameter type, so it does
     * not replace the input key listener. Passing null stops the back-key callbacks.
     */
    public void setKeyListener(final KeyboardBackListener listener) {
        this.keyListener = listener;
    }

    /**
     * Sets the listener on the given view and does nothing when the view is null.
     */
    public static void setOnEditTextListener(CustomEditTextView editText, final KeyboardBackListener listener) {
        if (editText != null)
            editText.setKeyListener(listener);
    }

}
