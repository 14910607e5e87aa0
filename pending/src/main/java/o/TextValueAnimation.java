package o;

import com.airbnb.lottie.model.DocumentData;

import java.util.List;

public class TextValueAnimation extends KeyframeValueAnimation {
    @Override
    Object computeValue(KeyframeEntry keyframe, float progress) {
        return interpolate(keyframe, progress);
    }

    public TextValueAnimation(List<KeyframeEntry<DocumentData>> list) {
        super(list);
    }

    /**
     * Text is never blended. With a callback, a missing start time passes Float.MAX_VALUE and a
     * missing end value reuses the start. Without one, the start value holds until progress is
     * exactly 1.0 and an end value exists.
     */
    DocumentData interpolate(KeyframeEntry<DocumentData> keyframe, float progress) {
        if (this.interpolator != null) {
            return (DocumentData) this.interpolator.resolveValue(keyframe.startFrame, keyframe.startTime == null ? Float.MAX_VALUE : keyframe.startTime.floatValue(), keyframe.startValue, keyframe.endValue == null ? keyframe.startValue : keyframe.endValue, progress, getLinearKeyframeProgress(), getInterpolator());
        } else if (progress == 1.0f && keyframe.endValue != null) {
            return keyframe.endValue;
        } else {
            return keyframe.startValue;
        }
    }

    /**
     * Wraps a string callback so it can drive DocumentData. The wrapper reuses one FrameInfo and
     * one DocumentData for every frame.
     */
    public void setStringValueCallback(ValueCallback<String> callback) {
        super.setValueCallback(new TextCallback(new FrameInfo(), callback, new DocumentData()));
    }
}
