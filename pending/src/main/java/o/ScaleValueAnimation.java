package o;

import java.util.List;

public class ScaleValueAnimation extends KeyframeValueAnimation {
    /**
     * Reused by every interpolation, so a returned value is overwritten by the next call. Copy it
     * to keep it.
     */
    private final ScaleValue fallback = new ScaleValue();

    @Override
    public Object computeValue(KeyframeEntry keyframe, float progress) {
        return interpolate(keyframe, progress);
    }

    public ScaleValueAnimation(List<KeyframeEntry<ScaleValue>> list) {
        super(list);
    }

    public ScaleValue interpolate(KeyframeEntry<ScaleValue> keyframe, float progress) {
        // Both ends are required. A keyframe without an end value fails here instead of
        // interpolating.
        if (keyframe.startValue == null || keyframe.endValue == null) {
            throw new IllegalStateException("Missing values for keyframe.");
        }
        ScaleValue animatableShapeValue = keyframe.startValue;
        ScaleValue animatableShapeValue2 = keyframe.endValue;
        if (this.interpolator != null) {
            // A value callback may supply the value instead of the interpolation below.
            Object valueInternal = this.interpolator.resolveValue(keyframe.startFrame, keyframe.startTime.floatValue(), animatableShapeValue, animatableShapeValue2, progress, getStartValue(), getInterpolator());
            // A null from the callback falls through to per-axis linear interpolation of x and y.
            if (valueInternal != null) {
                return (ScaleValue) valueInternal;
            }
        }
        this.fallback.set(MathUtil.lerp(animatableShapeValue.getX(), animatableShapeValue2.getX(), progress), MathUtil.lerp(animatableShapeValue.getY(), animatableShapeValue2.getY(), progress));
        return this.fallback;
    }
}
