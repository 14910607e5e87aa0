package o;

import com.alralin.commons.ResponseListener;

/**
 * Runs on subscribe and ignores the value it is given: it tracks the auto-debit request and sends Loading to the held
 * listener.
 */
public final class AutoDebitConsumer implements io.reactivex.functions.Consumer<Object> {
    private final String base64Request;
    private final ResponseListener listener;

    public AutoDebitConsumer(String base64Request, ResponseListener listener) {
        this.base64Request = base64Request;
        this.listener = listener;
    }

    @Override
    public void accept(Object value) {
        PayLaterApi.startAutoDebitLoading(base64Request, listener);
    }
}
