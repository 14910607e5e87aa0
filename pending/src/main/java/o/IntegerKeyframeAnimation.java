package o;

import java.util.List;

/**
 * Integer keyframes, interpolated as colors.
 */
public class IntegerKeyframeAnimation extends SingleValueAnimation {
    @Override
    Object getKeyframeValue(AnimationKeyframe keyframe, float keyframeProgress) {
        return getValue(keyframe, keyframeProgress);
    }

    public IntegerKeyframeAnimation(List<AnimationKeyframe<Integer>> list) {
        super(list);
    }

    Integer getValue(AnimationKeyframe<Integer> keyframe, float keyframeProgress) {
        return getIntValue(keyframe, keyframeProgress);
    }

    public int getIntValue(AnimationKeyframe<Integer> keyframe, float keyframeProgress) {
        // Both endpoints are required, even when a value callback is installed.
        if (keyframe.startValue == null || keyframe.endValue == null) {
            throw new IllegalStateException("Missing values for keyframe.");
        }
        // A non-null callback result overrides interpolation. A null result falls back to it.
        if (valueCallback != null) {
            Number callbackValue = (Integer) valueCallback.resolveValue(keyframe.startFrame, keyframe.endFrame.floatValue(),
                    keyframe.startValue, keyframe.endValue, keyframeProgress, getLinearProgress(), getProgress());
            if (callbackValue != null) {
                return callbackValue.intValue();
            }
        }
        // Progress is clamped to the range 0 to 1, so overshooting easing cannot go past either
        // color.
        return ColorInterpolator.interpolate(AnimationUtils.clamp(keyframeProgress, 0.0f, 1.0f), keyframe.startValue.intValue(),
                keyframe.endValue.intValue());
    }

    public int getCurrentValue() {
        return getIntValue(getCurrentKeyframe(), getInterpolatedProgress());
    }
}
