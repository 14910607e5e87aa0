/*
 * Shape wrapper that adds a fixed amount to another shape's measurement and never returns less
 * than zero.
 */
package o;

import android.graphics.RectF;

import java.util.Arrays;

public final class OffsetShape implements Shape {

    private final Shape inner;
    private final float offset;

    public OffsetShape(float offset, Shape inner) {
        // Fold nested offsets into a single one instead of wrapping them
        while (inner instanceof OffsetShape) {
            // For example, new OffsetShape(2, new OffsetShape(3, s)) stores offset 5 and inner s,
            // so equality and hashing work on the flattened form.
            offset += ((OffsetShape) inner).offset;
            inner = ((OffsetShape) inner).inner;
        }
        this.inner = inner;
        this.offset = offset;
    }

    @Override
    public float measure(RectF rect) {
        // The sum is clamped at zero: an inner measure of 4 with offset -6 gives 0, not -2.
        return Math.max(0, inner.measure(rect) + offset);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OffsetShape)) {
            return false;
        }
        OffsetShape that = (OffsetShape) obj;
        // Two wrappers match when their flattened inner shapes are equal and their total offsets
        // are equal.
        return this.inner.equals(that.inner)
                && this.offset == that.offset;
    }

    @Override
    public int hashCode() {
        Object[] fields = {inner, offset};
        return Arrays.hashCode(fields);
    }
}
