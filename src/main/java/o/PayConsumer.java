package o;

import com.alralin.commons.ResponseListener;

/**
 * Runs on subscribe and ignores the value it is given: it sends Loading to the held listener.
 */
public final class PayConsumer implements io.reactivex.functions.Consumer<Object> {
    private final ResponseListener listener;

    public PayConsumer(ResponseListener listener) {
        this.listener = listener;
    }

    @Override
    public void accept(Object value) {
        PayLaterApi.startPayLoading(listener);
    }
}
