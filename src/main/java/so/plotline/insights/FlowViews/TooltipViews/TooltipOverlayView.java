/*
 * Draws a full-size tinted overlay with a transparent hole over a target rectangle. drawOverlay
 * renders it once into a cached ARGB bitmap, and dispatchDraw copies that bitmap to the canvas.
 * needsRedraw is set on every layout pass and decides when the cache is rebuilt.
 */
package so.plotline.insights.FlowViews.TooltipViews;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.view.View;

import o.ViewUtils2;

public class TooltipOverlayView extends View {
    public final int color;
    public final float cornerRadius;
    public Bitmap overlayBitmap;
    public RectF targetRect;
    public final float padding;
    /**
     * 1 gives a rectangular hole, 2 a rounded rectangle using cornerRadius, and any other value an
     * oval.
     */
    public final int shape;
    public boolean needsRedraw = true;

    public TooltipOverlayView(Context context, RectF targetRect, int shape, float padding, int color, float cornerRadius) {
        super(context);
        this.targetRect = targetRect;
        this.padding = padding;
        this.shape = shape;
        this.color = color;
        this.cornerRadius = cornerRadius;
    }

    public final void drawOverlay() {
        int width = getMeasuredWidth();
        int height = getMeasuredHeight();

        // Before the first measure the size is zero, and Bitmap.createBitmap would throw.
        // Returning here leaves needsRedraw true, so the next draw retries.
        if (width <= 0 || height <= 0) {
            return;
        }

        if (overlayBitmap != null && !overlayBitmap.isRecycled()) {
            overlayBitmap.recycle();
        }

        // Create new bitmap with the view's size
        overlayBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(overlayBitmap);
        RectF bounds = new RectF(0, 0, width, height);

        // Draw the overlay in the configured color and alpha
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(color);
        paint.setAntiAlias(true);
        paint.setAlpha(Color.alpha(color));
        canvas.drawRect(bounds, paint);

        // Set up for transparent cutout
        paint.setColor(Color.TRANSPARENT);
        // With SRC_OUT and a transparent source, every pixel the shape covers ends with zero
        // alpha, so the next draw erases a hole rather than painting over it.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OUT));

        // Calculate target position relative to this view
        RectF viewRect = ViewUtils2.getRectInWindow(this);
        // Subtracting this view's window offset moves the target into local coordinates and keeps
        // its size. Example: target left 300 and view left 100 give 200, and padding 8 starts the
        // cutout at 192.
        float viewTargetLeft = targetRect.left - viewRect.left;
        float viewTargetTop = targetRect.top - viewRect.top;
        float viewTargetRight = viewTargetLeft + (targetRect.right - targetRect.left);
        float viewTargetBottom = viewTargetTop + (targetRect.bottom - targetRect.top);

        // Create cutout rectangle with padding
        RectF cutoutRect = new RectF(
                viewTargetLeft - padding,
                viewTargetTop - padding,
                viewTargetRight + padding,
                viewTargetBottom + padding
        );

        // Draw the appropriate shape
        if (shape == 1) {
            canvas.drawRect(cutoutRect, paint);
        } else if (shape == 2) {
            canvas.drawRoundRect(cutoutRect, cornerRadius, cornerRadius, paint);
        } else {
            canvas.drawOval(cutoutRect, paint);
        }

        needsRedraw = false;
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        // The cached bitmap is reused across frames and is rebuilt only after a layout, or when it
        // is missing or recycled.
        if (needsRedraw || overlayBitmap == null || overlayBitmap.isRecycled()) {
            drawOverlay();
        }

        if (overlayBitmap != null && !overlayBitmap.isRecycled()) {
            canvas.drawBitmap(overlayBitmap, 0, 0, null);
        }
    }

    @Override
    public boolean isInEditMode() {
        return true;
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        needsRedraw = true;
    }
}
