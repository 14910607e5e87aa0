/*
 * CornerSizing whose size is the stored fraction times the bounds' height, so 0.25 on a rectangle
 * 80 tall gives 20. Equality compares the fraction by value, and the hash is derived from it.
 */
package o;

import android.graphics.RectF;

import java.util.Arrays;

public final class ScaleFraction implements CornerSizing {
    private final float fraction;

    public ScaleFraction(float value2) {
        this.fraction = value2;
    }

    @Override
    public float sizeFor(RectF rectF) {
        return this.fraction * rectF.height();
    }

    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof ScaleFraction)) {
            return false;
        }
        if (this.fraction != ((ScaleFraction) object).fraction) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        return Arrays.hashCode(new Object[]{Float.valueOf(this.fraction)});
    }
}
