/*
 * Drawable that fills a triangle, in one of four orientations, with an anti-aliased paint over a
 * transparent background. The path is rebuilt whenever the bounds change, or on the first draw if
 * it has not been built yet. Alpha, color and color filter all go to the paint, and getOpacity
 * reads them back from it. Shape codes outside 0 to 3 produce an empty closed path.
 */
package o;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;

public class PolygonDrawable extends ColorDrawable {

    public final Paint paint;
    public final int shape;
    public final int backgroundColor = Color.TRANSPARENT;
    public Path path;
    public PolygonDrawable(int color , int ShapeParams) {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(color);
        shape = ShapeParams;
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter cf) {
        paint.setColorFilter(cf);
    }

    @Override
    public void setColor(int color) {
        paint.setColor(color);
    }

    @Override
    public int getOpacity() {
        // When a color filter is set, opacity can't be judged from the color alone, so translucent
        // is reported.
        if (paint.getColorFilter() != null) {
            return PixelFormat.TRANSLUCENT;
        }

        // This takes the alpha byte of the ARGB color. 255 means opaque and 0 means transparent;
        // for example, 0x80FF0000 gives 128, which is translucent.
        switch (paint.getColor() >>> 24) {
            case 255:
                return PixelFormat.OPAQUE;
            case 0:
                return PixelFormat.TRANSPARENT;
        }
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        buildPath(bounds);
    }

    public final void buildPath(Rect bounds) {
        // Each rebuild holds the drawable's lock, so two concurrent callers don't interleave while
        // building into the shared field.
        synchronized (this) {
            path = new Path();
            switch (shape) {
                case 0:
                    // Shape 0 points left, with its apex at the middle of the left edge. For
                    // example, bounds of 100 by 40 give the points (100,40), (0,20) and (100,0).
                    path.moveTo(bounds.width(), bounds.height());
                    path.lineTo(0, bounds.height() / 2);
                    path.lineTo(bounds.width(), 0);
                    path.lineTo(bounds.width(), bounds.height());
                    break;
                case 1:
                    // Shape 1 points up, with its apex at the top centre and its base along the
                    // bottom edge.
                    path.moveTo(0, bounds.height());
                    path.lineTo(bounds.width() / 2, 0);
                    path.lineTo(bounds.width(), bounds.height());
                    path.lineTo(0, bounds.height());
                    break;
                case 2:
                    // Shape 2 points right, with its apex at mid-height on the right edge and its
                    // base along the left edge.
                    path.moveTo(0, 0);
                    path.lineTo(bounds.width(), bounds.height() / 2);
                    path.lineTo(0, bounds.height());
                    path.lineTo(0, 0);
                    break;
                case 3:
                    // Shape 3 points down, with its apex at the bottom centre and its base along
                    // the top edge.
                    path.moveTo(0, 0);
                    path.lineTo(bounds.width() / 2, bounds.height());
                    path.lineTo(bounds.width(), 0);
                    path.lineTo(0, 0);
                    break;
                default:
                    break;
            }
            path.close();
        }
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.drawColor(backgroundColor);
        if (path == null) {
            // This covers a draw that happens before any bounds change has built the path.
            buildPath(getBounds());
        }
        canvas.drawPath(path, paint);
    }
}
