/*
 * After the ConstraintLayout measures, makes every view this helper references as wide as the
 * widest of them. That width first passes through ViewMath.limitWidth together with the
 * container's max width less this helper's left and right padding. A first pass over the
 * referenced widgets finds the widest, and a second writes the result into each widget whose width
 * differs. TextViews in the second pass that have a set gravity get it re-applied.
 */
package com.app.dream11.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.core.widgets.ConstraintWidget;
import androidx.constraintlayout.widget.ConstraintHelper;
import androidx.constraintlayout.widget.ConstraintLayout;

import kotlin.jvm.internal.Intrinsics;
import o.ViewMath;

public final class GreatestWidthConstraintHelper extends ConstraintHelper {
    
    // Bit 2 of defaultsMask drops attributeSet, bit 4 drops i
    public GreatestWidthConstraintHelper(Context context, AttributeSet attributeSet, int i, int defaultsMask) {
        this(context, (defaultsMask & 2) != 0 ? null : attributeSet, (defaultsMask & 4) != 0 ? 0 : i);
    }

    public GreatestWidthConstraintHelper(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    
    public GreatestWidthConstraintHelper(Context context, AttributeSet attributeSet) {
        // Mask 4 drops only the style, giving (context, attributeSet, 0).
        this(context, attributeSet, 0, 4);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    
    public GreatestWidthConstraintHelper(Context context) {
        // Mask 6 drops both, giving (context, null, 0).
        this(context, null, 0, 6);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    @Override
    public void updatePostMeasure(ConstraintLayout constraintLayout) {
        Intrinsics.checkNotNullParameter(constraintLayout, "container");
        // The padding is this helper's, not the container's: a max width of 1000 with padding 16
        // and 16 gives 968.
        int maxWidth = constraintLayout.getMaxWidth();
        int paddingLeft = getPaddingLeft();
        int paddingRight = getPaddingRight();
        int i = 0;
        for (int i2 = 0; i2 < this.mCount; i2++) {
            ConstraintWidget viewWidget = constraintLayout.getViewWidget(constraintLayout.getViewById(this.mIds[i2]));
            // Widths 120, 200 and 150 leave i at 200; with no referenced views it stays 0.
            if (viewWidget.getWidth() > i) {
                i = viewWidget.getWidth();
            }
        }
        int limitWidth = ViewMath.limitWidth(i, (maxWidth - paddingLeft) - paddingRight);
        int i3 = this.mCount;
        for (int i4 = 0; i4 < i3; i4++) {
            View viewById = constraintLayout.getViewById(this.mIds[i4]);
            ConstraintWidget viewWidget2 = constraintLayout.getViewWidget(viewById);
            // Widgets already at the target width are left untouched, including their gravity.
            if (viewWidget2.getWidth() != limitWidth) {
                viewWidget2.setWidth(limitWidth);
                if (viewById instanceof TextView) {
                    TextView textView = (TextView) viewById;
                    if (textView.getGravity() != 0) {
                        int gravity = textView.getGravity();
                        // TextView.setGravity does nothing when the value is unchanged, so passing
                        // through 0 forces the next call to re-apply the gravity and refresh the
                        // view.
                        textView.setGravity(0);
                        textView.setGravity(gravity);
                    }
                }
            }
        }
    }
}
