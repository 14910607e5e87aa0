/*
 * A ConstraintLayout whose measured width is forced to a fraction of the display width, taken from
 * an XML attribute. The height is measured as the parent asks. The display width is read once, at
 * construction.
 */
package com.alralin.ui.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

import kotlin.jvm.internal.Intrinsics;
import com.lib.dreampay.R;

public final class ProportionLayout extends ConstraintLayout {
    private final float proportion;
    private int screenWidth;

    @Override
    public boolean hasOverlappingRendering() {
        // False lets the renderer skip an offscreen layer when alpha is applied to this view.
        return false;
    }

    /**
     * Only the XML-inflation constructor exists, and attrs must not be null.
     */
    public ProportionLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(attrs, "attributeSet");
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ProportionLayout, 0, 0);
        Intrinsics.checkNotNullExpressionValue(typedArray, "context.obtainStyledAttributes(attributeSet, R.styleable.ProportionLayout, 0, 0)");

        // Defaults to 1, which is the full display width, when the attribute is absent.
        proportion = typedArray.getFloat(R.styleable.ProportionLayout_width_proportion_of_display_width, 1F);
        updateScreenWidth();
        typedArray.recycle();
    }

    private final void updateScreenWidth() {
        // Children are clipped to the view's outline, for example a rounded background.
        setClipToOutline(true);
        // Captured in the constructor only, so later changes to the display width are not picked
        // up.
        screenWidth = getContext().getResources().getDisplayMetrics().widthPixels;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Width is a fixed fraction of the display width
        widthMeasureSpec = MeasureSpec.makeMeasureSpec((int) (screenWidth * proportion), MeasureSpec.EXACTLY);
        // Example: a 1080 px display with proportion 0.9 gives an EXACTLY spec of 972, whatever
        // width the parent offered. The int cast truncates any fraction.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
