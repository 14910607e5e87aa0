/*
 * Adapter whose accept ignores its argument and calls CardFlowHelper.emitSuccess with the
 * ResponseListener given at construction.
 */
package o;

import com.alralin.commons.ResponseListener;

public final class SuccessListener implements AccessibilityEventCompat$Api19Impl {
    public final ResponseListener listener;

    public SuccessListener(ResponseListener responseListener) {
        this.listener = responseListener;
    }

    @Override
    public final void accept(Object obj) {
        CardFlowHelper.emitSuccess(this.listener);
    }
}
