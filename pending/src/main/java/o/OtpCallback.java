/*
 * Adapts a value callback to an OTP flow: on each accepted value, which it ignores, it passes its
 * stored listener and flow to WalletOtpFlow.notifyListener.
 */
package o;

import com.alralin.commons.ResponseListener;

public final class OtpCallback implements ValueConsumer {
    public final ResponseListener listener;
    public final WalletOtpFlow flow;

    public OtpCallback(ResponseListener responseListener, WalletOtpFlow WalletOtpFlow) {
        this.listener = responseListener;
        this.flow = WalletOtpFlow;
    }

    @Override
    public final void accept(Object result) {
        WalletOtpFlow.notifyListener(this.listener, this.flow);
    }
}
