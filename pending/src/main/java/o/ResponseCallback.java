/*
 * Event consumer that ignores the value it receives and forwards the listener, WalletOtpFlow and
 * flag captured at construction to WalletOtpFlow.handleResponse.
 */
package o;

import com.alralin.commons.ResponseListener;

public final class ResponseCallback implements EventConsumer {
    public final ResponseListener listener;
    public final WalletOtpFlow walletOtpFlow;
    public final boolean flag;

    public ResponseCallback(ResponseListener responseListener, WalletOtpFlow walletOtpFlow, boolean flag) {
        this.listener = responseListener;
        this.walletOtpFlow = walletOtpFlow;
        this.flag = flag;
    }

    @Override
    public final void accept(Object obj) {
        // The incoming object is discarded, so every call repeats the same handler call with the
        // same three values.
        WalletOtpFlow.handleResponse(this.listener, this.walletOtpFlow, this.flag);
    }
}
