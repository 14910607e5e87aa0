/*
 * Four float edges with an exact comparison.
 */
package fonts;

public class FloatRect {
    float bottom;
    float left;
    float right;
    float top;

    FloatRect(float left, float top, float right, float bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    /**
     * Compares each edge with ==, so other must be non-null unless it is this. A NaN edge matches
     * only when other is this same instance, and -0.0 equals 0.0.
     */
    public boolean isSameAs(FloatRect other) {
        return this == other || (this.left == other.left && this.top == other.top && this.right == other.right && this.bottom == other.bottom);
    }
}
