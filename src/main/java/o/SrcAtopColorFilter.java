/*
 * Color filter that tints opaque pixels with the given color using SRC_ATOP, leaving transparent
 * pixels clear.
 */
package o;

import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;

public class SrcAtopColorFilter extends PorterDuffColorFilter {

    public SrcAtopColorFilter(int color) {
        super(color, PorterDuff.Mode.SRC_ATOP);
    }
}
