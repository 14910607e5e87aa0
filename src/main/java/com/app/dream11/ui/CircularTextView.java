/*
 * Draws a text view on top of a filled disc with a coloured ring around it. The colours and ring
 * width come from styled attributes in the two-argument constructor or from the setters.
 * onSizeChanged fixes the disc size, and onDraw paints the ring and disc before letting the parent
 * draw the text over them.
 */
package com.app.dream11.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.alralin.commons.R;

public class CircularTextView extends CustomTextView {
    int strokeColor;
    int solidColor;
    Paint strokePaint = new Paint();
    Paint fillPaint = new Paint();
    /**
     * radius and diameter stay 0 until onSizeChanged has run.
     */
    int radius = 0;
    int diameter = 0;
    /**
     * The one- and three-argument constructors leave this width and both colours at 0, and 0 as a
     * colour int is fully transparent, until a setter is called.
     */
    private float strokeWidth;

    public CircularTextView(Context context) {
        super(context);
    }

    public CircularTextView(final Context context, final AttributeSet attrs) {
        super(context, attrs);

        // Attribute 0 is the inner fill colour, 1 is the ring colour (default white) and 2 is the
        // ring width (default 5.0). An exception leaves any field not yet read at its default, and
        // recycle runs either way.
        TypedArray a = context.obtainStyledAttributes(attrs, com.alralin.commons.R.styleable.CircularTextView);
        try {
            strokeColor = a.getColor(1, getResources().getColor(R.color.white));
            strokeWidth = a.getFloat(2, 5.0f);
            solidColor = a.getColor(0, getResources().getColor(2131100722));
        } catch (Exception ignored) {
        } finally {
            a.recycle();
        }
    }

    public CircularTextView(Context context, AttributeSet attrs, int i) {
        super(context, attrs, i);
    }

    @Override
    public void onDraw(Canvas canvas) {
        strokePaint.setColor(solidColor);
        strokePaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        fillPaint.setColor(strokeColor);
        fillPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        // The outer circle uses strokeColor at full radius and the inner one uses solidColor at
        // radius minus strokeWidth, so strokeColor shows only as a ring strokeWidth wide. With
        // diameter 40 and width 5, both circles are centred at (20,20), with radii 20 and then 15.
        canvas.drawCircle(diameter >> 1, diameter >> 1, radius, fillPaint);
        canvas.drawCircle(diameter >> 1, diameter >> 1, radius - strokeWidth, strokePaint);

        super.onDraw(canvas);

    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Takes the larger side, so for w=60 and h=40 the diameter is 60, the radius 30 and the
        // centre (30,30). The disc then extends past the 40-pixel height.
        diameter = Math.max(h, w);
        radius = diameter >> 1;
    }

    /**
     * Takes a value already in pixels and triggers a new layout and redraw at once.
     */
    public void setBorderWidth(float width) {
        this.strokeWidth = width;
        requestLayout();
        invalidate();
    }

    /**
     * Converts dp to pixels by display density, so 2 dp at density 3.0 gives 6 px. Unlike
     * setBorderWidth it does not invalidate, so the change shows on the next redraw, and the
     * colour setters below behave the same way.
     */
    public void setStrokeWidth(int dp) {
        float scale = this.getContext().getResources().getDisplayMetrics().density;
        strokeWidth = (float) dp * scale;
    }

    public void setStrokeColor(int strokeColor) {
        this.strokeColor = strokeColor;
    }

    public void setSolidColor(int solidColor) {
        this.solidColor = solidColor;
    }

    /**
     * Ignores a null view or colour. Color.parseColor throws IllegalArgumentException for a string
     * it cannot parse.
     */
    public static void setBgColor(CircularTextView circularTextView, String color) {
        if (circularTextView != null && color != null)
            circularTextView.setSolidColor(Color.parseColor(color));
    }

    public static void setBgColorInt(CircularTextView circularTextView, int color) {
        if (circularTextView != null )
            circularTextView.setSolidColor(color);
    }

    /**
     * Stores the int as a colour value as it is, with no resource lookup.
     */
    public static void setStrokeColor(CircularTextView circularTextView, int colorRes) {
        if (circularTextView != null)
            circularTextView.setStrokeColor(colorRes);
    }
}
