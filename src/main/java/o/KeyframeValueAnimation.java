package o;

import com.airbnb.lottie.value.Keyframe;
import com.airbnb.lottie.value.LottieValueCallback;

import java.util.List;

/**
 * Base of the tree's keyframe animations (in no file; Lottie's own base can't be extended outside its package): the
 * value at the current progress comes from the keyframe that holds it, unless a value callback supplies one.
 */
public abstract class KeyframeValueAnimation<K, A> {
    protected final List<? extends Keyframe<K>> keyframes;
    protected LottieValueCallback<A> valueCallback;
    private float progress;

    KeyframeValueAnimation(List<? extends Keyframe<K>> keyframes) {
        this.keyframes = keyframes;
    }

    abstract A computeValue(Keyframe<K> keyframe, float progress);

    public void setProgress(float progress) {
        this.progress = progress;
    }

    public float getProgress() {
        return progress;
    }

    public void setValueCallback(LottieValueCallback<A> valueCallback) {
        this.valueCallback = valueCallback;
    }

    protected Keyframe<K> getCurrentKeyframe() {
        for (Keyframe<K> keyframe : keyframes) {
            if (keyframe.containsProgress(progress)) {
                return keyframe;
            }
        }
        return progress < keyframes.get(0).getStartProgress() ? keyframes.get(0) : keyframes.get(keyframes.size() - 1);
    }

    /** Progress through the current keyframe, 0 to 1; 0 for a keyframe that holds one value. */
    float getLinearKeyframeProgress() {
        Keyframe<K> keyframe = getCurrentKeyframe();
        if (keyframe.isStatic()) {
            return 0f;
        }
        return (progress - keyframe.getStartProgress()) / (keyframe.getEndProgress() - keyframe.getStartProgress());
    }

    /** The keyframe's progress through its easing. */
    protected float getInterpolatedProgress() {
        Keyframe<K> keyframe = getCurrentKeyframe();
        float linear = getLinearKeyframeProgress();
        return keyframe.interpolator == null ? linear : keyframe.interpolator.getInterpolation(linear);
    }

    public A getAnimatedValue() {
        return computeValue(getCurrentKeyframe(), getInterpolatedProgress());
    }
}
