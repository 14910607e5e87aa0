/*
 * Base text view that sets its typeface from a font name through FontCache. It also has static
 * helpers that set a font name, a relative time or a day label on a given view. The one- and
 * two-argument constructors chain into the three-argument one with the platform textViewStyle,
 * while the String constructor uses the name as given, with no fallback.
 */
package com.app.dream11.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.Date;

import o.DateFormatter;
import shared.FontCache;
import com.alralin.commons.R;
import common.UiUtils;

public class CustomTextView extends AppCompatTextView {

    protected String fontName;

    public CustomTextView(final Context context, final AttributeSet attrs) {
        // Chains with textViewStyle as the default style attribute, so this path also runs the
        // font resolution in the three-argument constructor.
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public CustomTextView(final Context context) {
        this(context, (AttributeSet) null);
    }

    public CustomTextView(final Context context, final String fontName) {
        super(context);
        this.fontName = fontName;
        applyTypeface();
    }

    public CustomTextView(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
        // This first call runs before fontName is read from the attributes. The call at the end
        // applies the resolved name.
        applyTypeface();
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CustomTextView);
        try {
            fontName = a.getString(6);
            if (fontName == null || fontName.equalsIgnoreCase("null")) {
                // Uses the same id scheme as the other views: 1 to 3 pick a font string, and
                // anything else leaves the name for the fallback below.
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

        if (fontName == null || fontName.equalsIgnoreCase("null")) {
            fontName = context.getString(2131886095);
        }
        applyTypeface();
    }

    public static void setTypeface(CustomTextView textView, String inTypeface) {
        // A null or empty name is ignored, so the current typeface is kept.
        if (textView != null && inTypeface != null && !inTypeface.isEmpty()) {
            textView.fontName = inTypeface;
            textView.applyTypeface();
        }
    }

    /**
     * Does nothing when either the view or the date is null. Otherwise it passes the date's epoch
     * milliseconds to UiUtils.getRelativeTime.
     */
    public static void setRelativeTime(CustomTextView textView, Date date) {
        if (textView != null && date != null)
            textView.setText(UiUtils.getRelativeTime(date.getTime(), textView.getContext()));
    }

    /**
     * Formats the timestamp into a day label through DateFormatter, passing along two string
     * resources from the view's context.
     */
    public static void setDateHeader(CustomTextView textView, Long time) {
        textView.setText(DateFormatter.formatDayLabel(time, textView.getContext().getString(2131887681), textView.getContext().getString(2131887766)));
    }

    private void applyTypeface() {
        if (!isInEditMode()) {
            try {
                setTypeface(FontCache.getFont(getContext(), fontName));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
