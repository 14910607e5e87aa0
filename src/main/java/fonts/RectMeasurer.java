/*
 * Single-method contract computing a float measure of a rectangle.
 */
package fonts;

import android.graphics.RectF;

public interface RectMeasurer {
    float measure(RectF rect);
}
