/*
 * Adapts a ResponseListener into a callback whose accept ignores its argument and passes only the
 * stored listener to CardFlowHelper.notifyListener.
 */
package o;

import com.alralin.commons.ResponseListener;

public final class ResponseConsumer implements AccessibilityEventCompat$Api19Impl {

    public final ResponseListener listener;

    public ResponseConsumer(ResponseListener responseListener) {
        this.listener = responseListener;
    }

    @Override
    public final void accept(Object obj) {
        CardFlowHelper.notifyListener(this.listener);
    }
}
