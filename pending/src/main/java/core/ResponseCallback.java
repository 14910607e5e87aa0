/*
 * Adapts a ResponseListener to EventConsumer: each accepted event, whatever its value, dispatches
 * the listener.
 */
package core;

import com.alralin.commons.ResponseListener;

public final class ResponseCallback implements EventConsumer {
    public final ResponseListener listener;

    public ResponseCallback(final ResponseListener listener) {
        this.listener = listener;
    }

    @Override
    public final void accept(Object o) {
        Dispatcher.dispatch(this.listener);
    }
}
