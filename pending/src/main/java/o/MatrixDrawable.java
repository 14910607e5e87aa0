/*
 * Draws its current child drawable through a base matrix when the child reports a positive
 * intrinsic width and height: the child is laid out at that size, the canvas is clipped to this
 * drawable's bounds and concatenated with the matrix. Otherwise the child is stretched to the
 * bounds and drawn with no matrix. updateMatrix recomputes this choice on setCurrent, on bounds
 * changes, and from draw when the child's intrinsic size has changed since it was last read.
 */
package o;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

public class MatrixDrawable extends DelegatingDrawable {

    private Matrix baseMatrix;
    private Matrix scaleMatrix;

    private int intrinsicWidth;
    private int intrinsicHeight;

    @Override
    public Drawable setCurrent(Drawable drawable) {
        Drawable previous = super.setCurrent(drawable);
        updateMatrix();
        return previous;
    }

    @Override
    public void draw(Canvas canvas) {
        checkIntrinsicSize();
        if (scaleMatrix != null) {
            int saveCount = canvas.save();
            // The clip keeps scaled content from painting outside this drawable's bounds.
            canvas.clipRect(getBounds());
            canvas.concat(scaleMatrix);
            super.draw(canvas);
            canvas.restoreToCount(saveCount);
        } else {
            super.draw(canvas);
        }
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        updateMatrix();
    }

    private void checkIntrinsicSize() {
        if (intrinsicWidth != getCurrent().getIntrinsicWidth()
                || intrinsicHeight != getCurrent().getIntrinsicHeight()) {
            updateMatrix();
        }
    }

    private void updateMatrix() {
        Drawable drawable = getCurrent();
        Rect bounds = getBounds();

        intrinsicWidth = drawable.getIntrinsicWidth();
        intrinsicHeight = drawable.getIntrinsicHeight();

        // Example: a child reporting -1 (no intrinsic size) or 0 in either dimension takes the
        // stretch branch.
        if (intrinsicWidth > 0 && intrinsicHeight > 0) {
            drawable.setBounds(0, 0, intrinsicWidth, intrinsicHeight);
            scaleMatrix = baseMatrix;
        } else {
            // Drawable has unknown size, resize to current bounds
            drawable.setBounds(bounds);
            scaleMatrix = null;
        }
    }

    @Override
    public void getTransform(Matrix matrix) {
        super.getTransform(matrix);
        if (scaleMatrix != null) {
            // preConcat applies the scale matrix first, the same order draw uses, so reported
            // transforms match what is drawn.
            matrix.preConcat(scaleMatrix);
        }
    }

    protected MatrixDrawable(Matrix matrix) {
        super(null);
        baseMatrix = matrix;
    }
}
