package o;

import com.alralin.commons.ResponseListener;

/**
 * Subscription hook that ignores its argument and reports Loading to the stored listener.
 */
public final class ResponseConsumer implements ValueConsumer {
    public final ResponseListener listener;

    public ResponseConsumer(ResponseListener responseListener) {
        this.listener = responseListener;
    }

    @Override // o.ValueConsumer
    public final void accept(Object obj) {
        NetBankingLauncher.showLoading(this.listener);
    }
}
