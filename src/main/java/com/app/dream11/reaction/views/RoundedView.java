/*
 * Draws a pill-shaped background: a filled path with a shadow and a thin stroked outline, sized
 * from how many items the RoundedConfig holds. onSizeChanged derives the end-cap width (arcWidth)
 * and the starting x from the view width, the padding and the item count. onDraw rebuilds the path
 * from those fields on every draw. The path runs along a straight top edge, down a right
 * half-oval, back along a straight bottom edge and up a left half-oval, all shifted inward by a
 * fixed inset.
 */
package com.app.dream11.reaction.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.view.View;

import androidx.core.content.ContextCompat;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;
import common.RoundedConfig;

/**
 * A {@link View} which draws a rounded, stroked background.
 */

public final class RoundedView extends View {
    @NotNull
    private final Paint fillPaint;
    @NotNull
    private final Paint strokePaint;
    @NotNull
    private final Path path;
    @NotNull
    private final RectF bounds;
    /**
     * Width of the oval box used for each end arc; set in onSizeChanged and read in onDraw.
     */
    private float arcWidth;
    private float startX;
    private float topY;
    @NotNull
    private final RoundedConfig config;

    @Override
    protected void onSizeChanged(int w,
            int h,
            int oldW,
            int oldH) {
        // Half the total horizontal padding when any padding is set, otherwise twice the
        // configured radius. For example, left and right paddings of 16 give 16.
        float tempStartX = (float) (this.getPaddingLeft() + this.getPaddingRight() > 0 ? (float) (this.getPaddingLeft() + this.getPaddingRight()) / 2.0F : this.config.getRadius() * 2.0F);
        float padding = tempStartX / (float) 2;
        int size = this.config.getItems().size();
        // Example: tempStartX 16, padding 8, 4 items and w 400 give 400 - (32 + 24) = 344, then
        // 344 / 4 / 1.2 ≈ 71.67, plus 16 ≈ 87.67. An empty item list divides by zero, which in
        // float arithmetic yields infinity instead of throwing.
        this.arcWidth =
                (float) (tempStartX + (float) (w - ((float) 2 * tempStartX + (float) (size - 1) * padding)) / (float) size / 1.2);
        // The left arc is drawn to the left of startX, so starting one arcWidth in leaves room for
        // it.
        this.startX = this.arcWidth;

        this.topY = (float) 0;
        this.getPaddingLeft();
        this.getPaddingRight();
        this.getPaddingTop();
        this.getPaddingBottom();
        this.getX();
        this.getX();
    }

    @Override
    protected void onDraw(@NotNull Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        int viewHeight = this.getHeight();
        int viewWidth = this.getWidth();
        // Fixed pixel values that do not depend on the config. stroke only trims the arc boxes and
        // the bottom edge; the outline's own width is the 2 set on strokePaint.
        float stroke = (float) 20;
        float padding = (float) 10;
        // These locals shadow the fields and shift the whole shape 10 pixels right and 10 pixels
        // down.
        float startX = this.startX + padding;
        float topY = this.topY + padding;
        this.path.moveTo(startX, topY);
        // The top edge ends where the right arc's box begins, at width - 2 * arcWidth + startX.
        this.path.lineTo((float) viewWidth - this.arcWidth * (float) 2 + startX, topY);
        this.bounds.left = (float) this.getWidth() + startX - (float) 2 * this.arcWidth;
        this.bounds.right = this.bounds.left + this.arcWidth - stroke;
        this.bounds.top = topY;
        this.bounds.bottom = (float) this.getHeight() + topY - stroke;
        // Starting at 270 degrees (the top) and sweeping 180 traces the right half of the oval
        // down to its bottom point.
        this.path.arcTo(this.bounds, (float) 270, (float) 180);
        this.path.lineTo(startX, (float) this.getHeight() + topY - stroke);
        this.bounds.left = startX - this.arcWidth;
        this.bounds.right = startX;
        this.bounds.top = topY;
        this.bounds.bottom = (float) viewHeight + topY - stroke;
        // Starting at 90 degrees (the bottom) and sweeping 180 draws the left half back up to the
        // top, so the outline ends where it began.
        this.path.arcTo(this.bounds, (float) 90, (float) 180);
        this.path.close();
        // Fill first, then stroke, so the outline is drawn over the fill.
        canvas.drawPath(this.path, this.fillPaint);
        canvas.drawPath(this.path, this.strokePaint);
        // Reset so the next onDraw starts from an empty path and does not add to this one.
        this.path.reset();
    }

    public RoundedView(@NotNull Context context, @NotNull RoundedConfig config) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(config, "config");
        this.config = config;
        // Flag 1 is Paint.ANTI_ALIAS_FLAG.
        Paint paint = new Paint(1);
        paint.setColor(this.config.getColor());
        paint.setStyle(Paint.Style.FILL);
        paint.setAlpha(255);
        // Shadow with a blur radius of 4, offset 10 pixels right and 10 pixels down, in a color
        // taken from a resource.
        paint.setShadowLayer(4F, (float) 10, (float) 10,
                          ContextCompat.getColor(context, 2131099809));
        // Layer type 1 is View.LAYER_TYPE_SOFTWARE, which renders the view in software so the fill
        // paint's shadow layer is drawn.
        this.setLayerType(1, paint);
        this.fillPaint = paint;
        paint = new Paint(1);
        int strokeColor = ContextCompat.getColor(context, 2131099910);
        paint.setColor(strokeColor);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(2F);
        this.strokePaint = paint;
        this.path = new Path();
        this.bounds = new RectF();
    }
}
