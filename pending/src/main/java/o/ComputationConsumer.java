/*
 * Adapts a dispatcher and listener pair into an ObjectConsumer: each accept ignores the object it
 * receives and calls ResponseDispatcher.dispatch with the stored pair.
 */
package o;

import com.alralin.commons.ResponseListener;

public final class ComputationConsumer implements ObjectConsumer {
    public final ResponseDispatcher computation;
    public final ResponseListener listener;

    public ComputationConsumer(ResponseDispatcher computation, ResponseListener responseListener) {
        this.computation = computation;
        this.listener = responseListener;
    }

    @Override
    public final void accept(Object obj) {
        ResponseDispatcher.dispatch(this.computation, this.listener);
    }
}
