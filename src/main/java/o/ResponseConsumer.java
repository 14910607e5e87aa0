package o;

import com.alralin.commons.ResponseListener;

/**
 * Runs on subscribe and ignores the value it is given: it sends Loading to the held listener of a net banking order.
 */
public final class ResponseConsumer implements io.reactivex.functions.Consumer<Object> {
    private final ResponseListener listener;

    public ResponseConsumer(ResponseListener listener) {
        this.listener = listener;
    }

    @Override
    public void accept(Object value) {
        NetBankingLauncher.showLoading(listener);
    }
}
