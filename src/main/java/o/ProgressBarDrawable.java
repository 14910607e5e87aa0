/*
 * Draws a progress bar as two rounded rectangles: a full-length track in the background colour,
 * then a fill in the foreground colour scaled by the Drawable level, where 10000 means full. The
 * bar lies along the bottom edge, or along the left edge when vertical. Each setter invalidates
 * only when the value actually changes. A single Paint, Path and RectF are reused for every shape,
 * so each draw step overwrites the previous step's colour, path and rectangle.
 */
package o;
import com.facebook.drawee.drawable.DrawableUtils;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

public class ProgressBarDrawable extends Drawable {
    private int color;
    private final Paint paint;
    private final Path path;
    private final RectF rect;
    private int backgroundColor = Integer.MIN_VALUE;
    private int padding = 10;
    private int barThickness = 20;
    private int level = 0;
    private int cornerRadius = 0;
    private boolean hideWhenZero = false;
    private boolean vertical = false;

    public ProgressBarDrawable() {
        // Flag 1 is Paint.ANTI_ALIAS_FLAG, so the rounded ends are smoothed.
        Paint paint = new Paint(1);
        this.paint = paint;
        this.path = new Path();
        this.rect = new RectF();
        this.color = -2147450625;
    }

    public void setColor(int i) {
        if (this.color != i) {
            this.color = i;
            invalidateSelf();
        }
    }

    public void setPadding(int i) {
        if (this.padding != i) {
            this.padding = i;
            invalidateSelf();
        }
    }

    @Override
    public boolean getPadding(Rect rect) {
        int i = this.padding;
        rect.set(i, i, i, i);
        // The same padding applies on all four sides, and the result is true only when that
        // padding is non-zero.
        return this.padding != 0;
    }

    @Override
    protected boolean onLevelChange(int i) {
        this.level = i;
        invalidateSelf();
        // Returning true reports a visual change, and the stored level is used on the next draw.
        return true;
    }

    @Override
    public void setAlpha(int i) {
        this.paint.setAlpha(i);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        this.paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        // Opacity follows the paint's current colour, which after a draw is the fill colour.
        return DrawableUtils.getOpacityFromColor(this.paint.getColor());
    }

    @Override
    public void draw(Canvas canvas) {
        // With hideWhenZero set, level 0 draws nothing at all, not even the track.
        if (this.hideWhenZero && this.level == 0) {
            return;
        }
        if (this.vertical) {
            // The track is drawn first at full scale so the fill is painted over its start.
            drawVertical(canvas, 10000, this.backgroundColor);
            drawVertical(canvas, this.level, this.color);
            return;
        }
        drawHorizontal(canvas, 10000, this.backgroundColor);
        drawHorizontal(canvas, this.level, this.color);
    }

    private void drawHorizontal(Canvas canvas, int i, int i2) {
        Rect bounds = getBounds();
        // Example: width 200, padding 10, level 5000 gives (200 - 20) * 5000 / 10000 = 90 px, and
        // integer division truncates any fraction.
        int width = ((bounds.width() - (this.padding * 2)) * i) / 10000;
        int i3 = bounds.left + this.padding;
        // The bar is barThickness tall and rests on the bottom padding edge.
        int i4 = (bounds.bottom - this.padding) - this.barThickness;
        this.rect.set(i3, i4, i3 + width, this.barThickness + i4);
        fillRoundRect(canvas, i2);
    }

    private void drawVertical(Canvas canvas, int i, int i2) {
        Rect bounds = getBounds();
        // The vertical bar keeps a fixed width of barThickness and grows downward from the top
        // padding edge.
        int height = ((bounds.height() - (this.padding * 2)) * i) / 10000;
        int i3 = bounds.left + this.padding;
        int i4 = bounds.top + this.padding;
        this.rect.set(i3, i4, this.barThickness + i3, i4 + height);
        fillRoundRect(canvas, i2);
    }

    private void fillRoundRect(Canvas canvas, int i) {
        this.paint.setColor(i);
        this.paint.setStyle(Paint.Style.FILL_AND_STROKE);
        // The path is reset because the same Path object is reused for both the track and the
        // fill.
        this.path.reset();
        this.path.setFillType(Path.FillType.EVEN_ODD);
        Path path = this.path;
        RectF rectF = this.rect;
        // The radius is capped at half the thickness; for example, radius 15 with thickness 20
        // becomes 10.
        int min = Math.min(this.cornerRadius, this.barThickness / 2);
        int min2 = Math.min(this.cornerRadius, this.barThickness / 2);
        Path.Direction direction = Path.Direction.CW;
        path.addRoundRect(rectF, min, min2, direction);
        canvas.drawPath(this.path, this.paint);
    }
}
