/*
 * Interpolates keyframed ScaleXY values. A value callback can supply the result; otherwise x and y
 * are interpolated separately into one reused ScaleXY.
 */
package o;

import com.airbnb.lottie.utils.MiscUtils;
import com.airbnb.lottie.value.Keyframe;
import com.airbnb.lottie.value.ScaleXY;

import java.util.List;

public class ScaleValueAnimation extends KeyframeValueAnimation {
    /**
     * Returned on every interpolation and overwritten by the next one.
     */
    private final ScaleXY fallback = new ScaleXY();

    @Override
    public Object computeValue(Keyframe keyframe, float progress) {
        return interpolate(keyframe, progress);
    }

    public ScaleValueAnimation(List<Keyframe<ScaleXY>> list) {
        super(list);
    }

    public ScaleXY interpolate(Keyframe<ScaleXY> keyframe, float progress) {
        // Both ends are needed because both are interpolated, so a keyframe without an end value
        // throws.
        if (keyframe.startValue == null || keyframe.endValue == null) {
            throw new IllegalStateException("Missing values for keyframe.");
        }
        ScaleXY animatableShapeValue = keyframe.startValue;
        ScaleXY animatableShapeValue2 = keyframe.endValue;
        if (this.valueCallback != null) {
            // A value callback may supply the value instead of the interpolation below.
            Object valueInternal = this.valueCallback.getValueInternal(keyframe.startFrame, keyframe.endFrame.floatValue(), animatableShapeValue, animatableShapeValue2, progress, getLinearKeyframeProgress(), getProgress());
            if (valueInternal != null) {
                return (ScaleXY) valueInternal;
            }
        }
        // For example, start (1, 2), end (3, 4) and progress 0.5 give (2, 3).
        this.fallback.set(MiscUtils.lerp(animatableShapeValue.getScaleX(), animatableShapeValue2.getScaleX(), progress), MiscUtils.lerp(animatableShapeValue.getScaleY(), animatableShapeValue2.getScaleY(), progress));
        return this.fallback;
    }
}
