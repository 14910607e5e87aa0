/*
 * Text view that draws its text and then a horizontal line across its vertical middle, in a colour
 * taken from a resource id. The constructors read a font name from the CustomTextView attribute
 * set and the line colour resource from the CustomStrikeTextView set, then apply the font through
 * FontCache. onDraw builds a new paint on every call.
 */
package com.app.dream11.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import shared.FontCache;
import com.alralin.commons.R;

public class CustomStrikeTextView extends AppCompatTextView {
    String fontName;
    /**
     * Holds a colour resource id rather than a colour, and onDraw resolves it through getResources
     * on every draw.
     */
    int textColorRes;

    public CustomStrikeTextView(Context context, AttributeSet attrs, int defstyle) {
        super(context, attrs, defstyle);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CustomTextView);
        // Index 6 of the shared CustomTextView attributes is the font name. A missing value or the
        // text "null" falls back to the default font string.
        fontName = a.getString(6);
        if (fontName == null || fontName.equalsIgnoreCase("null"))
            fontName = context.getString(2131886095);
        try {
            // Read in its own try, so a failure here is printed and construction continues, and
            // the font is still applied.
            TypedArray strikeAttrs = context.obtainStyledAttributes(attrs, R.styleable.CustomStrikeTextView);
            // This default resource id is used when attribute 0 is not set.
            textColorRes = strikeAttrs.getResourceId(0, 2131100740);
            strikeAttrs.recycle();
        } catch (Exception e) {
            e.printStackTrace();
        }
        a.recycle();
        applyFont();
    }

    public CustomStrikeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CustomTextView);
        fontName = a.getString(6);
        if (fontName == null || fontName.equalsIgnoreCase("null"))
            fontName = context.getString(2131886095);
        try {
            TypedArray strikeAttrs = context.obtainStyledAttributes(attrs, R.styleable.CustomStrikeTextView);
            textColorRes = strikeAttrs.getResourceId(0, 2131100740);
            strikeAttrs.recycle();
        } catch (Exception e) {
            e.printStackTrace();
        }
        a.recycle();
        applyFont();
    }

    /**
     * No attributes here, so textColorRes and fontName take the defaults that the other
     * constructors fall back to.
     */
    public CustomStrikeTextView(Context context) {
        super(context);
        textColorRes = 2131100740;
        fontName = context.getString(2131886095);
        applyFont();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Paint paint = new Paint();
        paint.setColor(getResources().getColor(textColorRes));
        paint.setStyle(Paint.Style.FILL);
        paint.setStrikeThruText(true);
        paint.setStrokeWidth(5);
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        // The text is drawn first so the line sits on top of it.
        super.onDraw(canvas);
        getWidth();
        getHeight();
        // The line runs 5 px thick from x=20 to the full measured width at half the measured
        // height, using integer division. A 200×40 view gets a line from (20,20) to (200,20), and
        // a height of 41 still gives y=20.
        canvas.drawLine(20, getMeasuredHeight() / 2, getMeasuredWidth(), getMeasuredHeight() / 2, paint);
    }

    private void applyFont() {
        Typeface myTypeface;
        if (!isInEditMode()) {
            myTypeface = FontCache.getFont(getContext(), fontName);
            try {
                setTypeface(myTypeface);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

}
