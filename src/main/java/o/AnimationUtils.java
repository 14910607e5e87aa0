/*
 * Shared interpolator instances plus linear interpolation helpers. clampedLerp maps a value in one
 * range onto another and pins results outside that range to its ends.
 */
package o;

import android.animation.TimeInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;

import androidx.interpolator.view.animation.FastOutLinearInInterpolator;
import androidx.interpolator.view.animation.FastOutSlowInInterpolator;
import androidx.interpolator.view.animation.LinearOutSlowInInterpolator;

public class AnimationUtils {
    public static final TimeInterpolator LINEAR = new LinearInterpolator();
    public static final TimeInterpolator FAST_OUT_SLOW_IN = new FastOutSlowInInterpolator();
    public static final TimeInterpolator FAST_OUT_LINEAR_IN = new FastOutLinearInInterpolator();
    public static final TimeInterpolator LINEAR_OUT_SLOW_IN = new LinearOutSlowInInterpolator();
    public static final TimeInterpolator DECELERATE = new DecelerateInterpolator();

    /**
     * Rounds the scaled difference to the nearest int. For example, 10 to 20 at 0.25 gives 10 +
     * round(2.5) = 13.
     */
    public static int lerpInt(int startValue, int endValue, float proportion) {
        return startValue + Math.round(proportion * (endValue - startValue));
    }

    /**
     * Values below start return min and values above end return max. Otherwise, for example, start
     * 0.5, end 1 and value 0.75 give a fraction of 0.5, which with min 0 and max 100 returns 50.
     */
    public static float clampedLerp(float min, float max, float start, float end, float value) {
        if (value < start) {
            return min;
        }
        if (value > end) {
            return max;
        }
        return lerp(min, max, (value - start) / (end - start));
    }

    public static float lerp(float startValue, float endValue, float proportion) {
        return startValue + (proportion * (endValue - startValue));
    }
}
