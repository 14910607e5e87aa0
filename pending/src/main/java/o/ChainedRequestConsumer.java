/*
 * Adapts a listener and chain to a single-argument callback; each accept hands both to
 * ChainedRequest.handleResult.
 */
package o;

import com.alralin.commons.ResponseListener;

public final class ChainedRequestConsumer implements AccessibilityEventCompat$Api19Impl {
    public final ResponseListener listener;
    public final ChainedRequest chain;

    public ChainedRequestConsumer(ResponseListener responseListener, ChainedRequest chainedRequest) {
        this.listener = responseListener;
        this.chain = chainedRequest;
    }

    /**
     * The argument is ignored, so any value, including null, triggers the same call.
     */
    public final void accept(Object obj) {
        ChainedRequest.handleResult(this.listener, this.chain);
    }
}
