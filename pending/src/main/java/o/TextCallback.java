package o;

import com.airbnb.lottie.model.DocumentData;

/**
 * Adapts a string callback to DocumentData frames. playbackBuilder and target are reused on every
 * call, so each returned document is overwritten by the next call.
 */
class TextCallback extends ValueCallback {
    final ValueCallback action;
    final FrameInfo playbackBuilder;
    final DocumentData target;

    TextCallback(FrameInfo frameInfo, ValueCallback callback, DocumentData documentData) {
        this.playbackBuilder = frameInfo;
        this.action = callback;
        this.target = documentData;
    }

    @Override
    public Object getValue(FrameInfo frameInfo) {
        return build(frameInfo);
    }

    public DocumentData build(FrameInfo<DocumentData> frameInfo) {
        this.playbackBuilder.set(frameInfo.getStartFrame(), frameInfo.getEndFrame(), frameInfo.getStartValue().HaptikSDK$a, frameInfo.getEndValue().HaptikSDK$a, frameInfo.getKeyframeProgress(), frameInfo.getLinearProgress(), frameInfo.getOverallProgress());
        String str = (String) this.action.getValue(this.playbackBuilder);
        // The other fields come from the end document only when linear progress is exactly 1.
        // Otherwise they come from the start document.
        DocumentData documentData = frameInfo.getLinearProgress() == 1.0f ? (DocumentData) frameInfo.getEndValue() : (DocumentData) frameInfo.getStartValue();
        // The callback's string goes first, and every other argument comes from the chosen
        // document.
        this.target.$values(str, documentData.$values, documentData.toString, documentData.valueOf, documentData.HaptikSDK$d, documentData.InstrumentAction, documentData.values, documentData.Instrument, documentData.ah$a, documentData.ah$b, documentData.ag$a);
        return this.target;
    }
}
