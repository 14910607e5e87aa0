/*
 * Button whose typeface is loaded through FontCache by name. The two-argument constructor works
 * the name out from XML attributes before applying it, and the other constructors apply whatever
 * fontName holds, which is null there.
 */
package com.app.dream11.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

import shared.FontCache;
import com.alralin.commons.R;

public class CustomButton extends AppCompatButton {

    String fontName;

    public CustomButton(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
        applyFont();
    }

    public CustomButton(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CustomButton);
        try {
            // Attribute 0 is an explicit font name, and the literal text "null" counts as absent.
            fontName = a.getString(0);
            if (fontName == null || fontName.equalsIgnoreCase("null")) {
                // Attribute 1 picks one of three font-name strings by id 1 to 3. An id of 0 or any
                // other value leaves the name unset.
                int fontId = a.getInt(1, 0);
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
        } finally {
            a.recycle();
        }

        // The fallback is the same string as id 1, so every path through this constructor ends
        // with a font name.
        if (fontName == null || fontName.equalsIgnoreCase("null")) {
            fontName = context.getString(2131886095);
        }
        applyFont();
    }

    public CustomButton(final Context context) {
        super(context);
        applyFont();
    }

    private void applyFont() {
        Typeface typeface;
        // Skipped in the layout editor's preview mode.
        if (!isInEditMode()) {

            typeface = FontCache.getFont(getContext(), fontName);
            setTypeface(typeface);

        }
    }

}
