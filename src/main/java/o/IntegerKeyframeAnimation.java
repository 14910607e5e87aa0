/*
 * Interpolates integer keyframe values. computeValue, getValue and getCurrentValue all end in
 * getIntValue; getCurrentValue feeds it the current keyframe and interpolated progress as a
 * primitive int. A value callback, if set, can supply the result; otherwise the start and end
 * values are blended by GammaEvaluator. Keyframes must carry both end values.
 */
package o;

import com.airbnb.lottie.utils.GammaEvaluator;
import com.airbnb.lottie.utils.MiscUtils;
import com.airbnb.lottie.value.Keyframe;

import java.util.List;

public class IntegerKeyframeAnimation extends KeyframeValueAnimation {
    @Override
    Object computeValue(Keyframe keyframe, float keyframeProgress) {
        return getValue(keyframe, keyframeProgress);
    }

    public IntegerKeyframeAnimation(List<Keyframe<Integer>> list) {
        super(list);
    }

    Integer getValue(Keyframe<Integer> keyframe, float keyframeProgress) {
        return getIntValue(keyframe, keyframeProgress);
    }

    public int getIntValue(Keyframe<Integer> keyframe, float keyframeProgress) {
        if (keyframe.startValue == null || keyframe.endValue == null) {
            throw new IllegalStateException("Missing values for keyframe.");
        }
        // A non-null callback result wins; a null result falls back to normal interpolation.
        if (valueCallback != null) {
            Number callbackValue = (Integer) valueCallback.getValueInternal(keyframe.startFrame, keyframe.endFrame.floatValue(),
                    keyframe.startValue, keyframe.endValue, keyframeProgress, getLinearKeyframeProgress(), getProgress());
            if (callbackValue != null) {
                return callbackValue.intValue();
            }
        }
        // Progress is clamped first, so 1.3 becomes 1 and yields the end value, and -0.2 yields
        // the start value.
        return GammaEvaluator.evaluate(MiscUtils.clamp(keyframeProgress, 0.0f, 1.0f), keyframe.startValue.intValue(),
                keyframe.endValue.intValue());
    }

    public int getCurrentValue() {
        return getIntValue(getCurrentKeyframe(), getInterpolatedProgress());
    }
}
