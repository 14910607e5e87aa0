/*
 * Declares one callback through which implementers supply a Rect on request.
 */
package o;

import android.graphics.Rect;

public interface HitSlopProvider {
    Rect getHitSlopRect();
}
