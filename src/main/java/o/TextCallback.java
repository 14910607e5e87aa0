/*
 * Lets a String callback drive DocumentData values. build copies the frame timing and the start
 * and end text into a reused LottieFrameInfo, asks the wrapped callback for a string, then writes
 * that string into a reused DocumentData along with the formatting of one keyframe document.
 */
package o;

import com.airbnb.lottie.model.DocumentData;
import com.airbnb.lottie.value.LottieFrameInfo;
import com.airbnb.lottie.value.LottieValueCallback;

class TextCallback extends LottieValueCallback {
    final LottieValueCallback action;
    final LottieFrameInfo playbackBuilder;
    final DocumentData target;

    TextCallback(LottieFrameInfo frameInfo, LottieValueCallback callback, DocumentData documentData) {
        this.playbackBuilder = frameInfo;
        this.action = callback;
        this.target = documentData;
    }

    @Override
    public Object getValue(LottieFrameInfo frameInfo) {
        return build(frameInfo);
    }

    public DocumentData build(LottieFrameInfo<DocumentData> frameInfo) {
        // The start and end values are dereferenced for their text, so both must be non-null.
        this.playbackBuilder.set(frameInfo.getStartFrame(), frameInfo.getEndFrame(), frameInfo.getStartValue().text, frameInfo.getEndValue().text, frameInfo.getLinearKeyframeProgress(), frameInfo.getInterpolatedKeyframeProgress(), frameInfo.getOverallProgress());
        String str = (String) this.action.getValue(this.playbackBuilder);
        // The other fields come from the end document only when the keyframe's progress is exactly 1.
        // Otherwise they come from the start document.
        DocumentData documentData = frameInfo.getInterpolatedKeyframeProgress() == 1.0f ? (DocumentData) frameInfo.getEndValue() : (DocumentData) frameInfo.getStartValue();
        this.target.set(str, documentData.fontName, documentData.size, documentData.justification, documentData.tracking, documentData.lineHeight, documentData.baselineShift, documentData.color, documentData.strokeColor, documentData.strokeWidth, documentData.strokeOverFill, documentData.boxPosition, documentData.boxSize);
        // The same target object is returned and overwritten on every call.
        return this.target;
    }
}
