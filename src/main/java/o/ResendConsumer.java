/*
 * Subscribe hook for the OTP resend request: it ignores the value it receives and has PayLaterApi
 * send the stored listener a Loading event.
 */
package o;

import com.alralin.commons.ResponseListener;

public final class ResendConsumer implements io.reactivex.functions.Consumer<Object> {
    public final ResponseListener $listener;

    public ResendConsumer(ResponseListener responseListener) {
        this.$listener = responseListener;
    }

    @Override
    public final void accept(Object value) {
        PayLaterApi.startResendLoading(this.$listener);
    }
}
