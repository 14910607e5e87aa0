/*
 * Produces the text document for a keyframe without blending between documents. A value callback,
 * set directly or through a String callback wrapped in TextCallback, takes precedence; otherwise
 * the start or end document is chosen by progress.
 */
package o;

import com.airbnb.lottie.model.DocumentData;
import com.airbnb.lottie.value.Keyframe;
import com.airbnb.lottie.value.LottieFrameInfo;
import com.airbnb.lottie.value.LottieValueCallback;

import java.util.List;

public class TextValueAnimation extends KeyframeValueAnimation {
    @Override
    Object computeValue(Keyframe keyframe, float progress) {
        return interpolate(keyframe, progress);
    }

    public TextValueAnimation(List<Keyframe<DocumentData>> list) {
        super(list);
    }

    DocumentData interpolate(Keyframe<DocumentData> keyframe, float progress) {
        if (this.valueCallback != null) {
            // A missing end frame becomes Float.MAX_VALUE and a missing end value becomes the
            // start value, so the callback always receives values.
            return (DocumentData) this.valueCallback.getValueInternal(keyframe.startFrame, keyframe.endFrame == null ? Float.MAX_VALUE : keyframe.endFrame.floatValue(), keyframe.startValue, keyframe.endValue == null ? keyframe.startValue : keyframe.endValue, progress, getLinearKeyframeProgress(), getProgress());
        } else if (progress == 1.0f && keyframe.endValue != null) {
            return keyframe.endValue;
        } else {
            return keyframe.startValue;
        }
    }

    public void setStringValueCallback(LottieValueCallback<String> callback) {
        // Wraps the String callback so it is called with text and its result is returned as a full
        // DocumentData.
        super.setValueCallback(new TextCallback(new LottieFrameInfo(), callback, new DocumentData()));
    }
}
