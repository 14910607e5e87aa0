/*
 * Draws a horizontal bar of fixed thickness centred vertically in its bounds: a rounded track
 * across the full width, then a rounded progress segment over progress times the width, filled
 * with a left-to-right gradient from startColor to endColor. The gradient shader is rebuilt
 * whenever the bounds or either colour change, so it stays aligned to the current width. Alpha and
 * colour filter apply to both paints, and child invalidations are forwarded as self-invalidation.
 */
package o;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Draws a rounded horizontal track with a gradient-filled progress part on top.
 */
public final class ProgressDrawable extends Drawable implements Drawable.Callback {
    public final Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public void updateShader(Rect bounds) {
        // The gradient spans x = 0 to the full width in local coordinates, matching the translated
        // canvas in draw; the progress segment shows only part of it, so at progress 0.5 it ends
        // on the midpoint colour.
        progressPaint.setShader(new LinearGradient(0.0f, bounds.exactCenterY(), bounds.width(), bounds.exactCenterY(),
                startColor, endColor, Shader.TileMode.CLAMP));
    }
    @Override public void setAlpha(int alpha) {
        progressPaint.setAlpha(alpha);
        backgroundPaint.setAlpha(alpha);
    }
    @Override public void setColorFilter(@Nullable ColorFilter colorFilter) {
        progressPaint.setColorFilter(colorFilter);
        backgroundPaint.setColorFilter(colorFilter);
    }
    @Override public int getOpacity() { return PixelFormat.TRANSLUCENT; }
    public final RectF rect = new RectF();
    public float height;
    public float radius;
    public int startColor;
    public int endColor;
    public float progress = 0.90f;
    public float intrinsicHeight;
    public Paint getBackgroundPaint() { return backgroundPaint; }
    /**
     * Truncates toward zero, e.g. 12.7 becomes 12.
     */
    @Override public int getIntrinsicHeight() { return (int) intrinsicHeight; }
    public void setIntrinsicHeight(float intrinsicHeight) { this.intrinsicHeight = intrinsicHeight; }
    /**
     * Half the height as corner radius turns both ends into semicircles, e.g. height 8 gives
     * radius 4.
     */
    public void setHeight(float height) { this.height = height; this.radius = height / 2; invalidateSelf(); }
    public void setEndColor(@ColorInt int endColor) {
        // Skips the shader rebuild and redraw when the colour is unchanged.
        if (this.endColor != endColor) {
            this.endColor = endColor;
            updateShader(getBounds());
            invalidateSelf();
        }
    }
    public void setStartColor(@ColorInt int startColor) {
        if (this.startColor != startColor) {
            this.startColor = startColor;
            updateShader(getBounds());
            invalidateSelf();
        }
    }
    @Override public void onBoundsChange(Rect bounds) {
        updateShader(bounds);
    }
    @Override public void draw(Canvas canvas) {
        canvas.save();
        // Translating to the bounds' corner lets both rects start at x = 0, where the shader also
        // starts; restore undoes it.
        canvas.translate(getBounds().left, getBounds().top);
        // Centres the track vertically: bounds height 40 and bar height 8 give top 16 and bottom
        // 24.
        rect.set(0.0f, getBounds().height() / 2.0f - height / 2, getBounds().width(), getBounds().height() / 2.0f + height / 2);
        canvas.drawRoundRect(rect, radius, radius, backgroundPaint);
        // Same vertical extent, right edge scaled by progress: width 200 at the default 0.90 ends
        // at 180.
        rect.set(0.0f, getBounds().height() / 2.0f - height / 2, progress * getBounds().width(), getBounds().height() / 2.0f + height / 2);
        canvas.drawRoundRect(rect, radius, radius, progressPaint);
        canvas.restore();
    }
    @Override public void scheduleDrawable(@NonNull Drawable who, @NonNull Runnable what, long when) { }
    @Override public void unscheduleDrawable(@NonNull Drawable who, @NonNull Runnable what) { }
    @Override public void invalidateDrawable(@NonNull Drawable who) { invalidateSelf(); }
}
