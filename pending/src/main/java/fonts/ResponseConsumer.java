/*
 * Bundles a dispatcher and a response listener so that accepting any value as an object consumer
 * triggers the static dispatch on that stored pair.
 */
package fonts;

import com.alralin.commons.ResponseListener;

public final class ResponseConsumer implements ObjectConsumer {
    public final ResponseDispatcher widget;
    public final ResponseListener listener;

    public ResponseConsumer(ResponseDispatcher widget, ResponseListener listener) {
        this.widget = widget;
        this.listener = listener;
    }

    @Override
    public final void accept(Object value) {
        // The accepted value is ignored; only the stored pair reaches dispatch.
        ResponseDispatcher.dispatch(this.widget, this.listener);
    }
}
