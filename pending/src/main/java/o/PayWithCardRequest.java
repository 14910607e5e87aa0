package o;

import com.alralin.commons.Response;
import com.alralin.commons.ResponseListener;
import com.alralin.commons.cards.ConsentType;
import com.alralin.graphql.api.PayWithCardMutation;

/**
 * Holds one card payment request. Its subscriptions stay active until release() is called.
 */
public final class PayWithCardRequest implements Releasable {

    private final String base64Request;
    private final String checksum;
    private final String cvv;
    private final String cardToken;
    private final ConsentType consentType;
    private final appendRecord disposables;

    public PayWithCardRequest(
            String base64Request,
            String checksum,
            String cvv,
            String cardToken,
            ConsentType consentType
    ) {
        // Every argument is checked by name before any field is assigned.
        getVisibleVirtualViews.InstrumentAction(base64Request, "base64Request");
        getVisibleVirtualViews.InstrumentAction(checksum, "checksum");
        getVisibleVirtualViews.InstrumentAction(cvv, "cvv");
        getVisibleVirtualViews.InstrumentAction(cardToken, "cardToken");
        getVisibleVirtualViews.InstrumentAction(consentType, "consentType");

        this.base64Request = base64Request;
        this.checksum = checksum;
        this.cvv = cvv;
        this.cardToken = cardToken;
        this.consentType = consentType;

        disposables = new appendRecord();
    }

    public void payWithCard(ResponseListener<String> listener) {
        getVisibleVirtualViews.InstrumentAction(listener, "listener");

        CardPaymentRepository repository = CardPaymentRepository.INSTANCE;
        // Each call adds its own subscription to disposables, and release() disposes all of them.
        // The listener gets Loading when the subscription starts, then either Complete with the
        // token's URL or Error.
        disposables.InstrumentAction(
                CardPaymentRepository.payWithCard(
                        base64Request,
                        checksum,
                        cvv,
                        cardToken,
                        consentType
                )
                        .valueOf(PathInterpolatorCompat$Api21Impl.InstrumentAction())
                        .$values(onControllableInsetsChanged.values())
                        .Instrument(disposable -> emitLoading(listener))
                        .valueOf(
                                token -> emitToken(listener, token),
                                e -> emitError(listener, e)
                        )
        );
    }

    private static final void emitLoading(
            ResponseListener $listener
    ) {
        getVisibleVirtualViews.InstrumentAction($listener, "$listener");

        $listener.onEvent(Response.Loading.INSTANCE);
    }

    private static final void emitToken(
            ResponseListener $listener,
            PayWithCardMutation.PayWithCardToken it
    ) {
        getVisibleVirtualViews.InstrumentAction($listener, "$listener");

        $listener.onEvent(new Response.Complete<>(it.getUrl()));
    }

    private static final void emitError(
            ResponseListener $listener,
            Throwable it
    ) {
        getVisibleVirtualViews.InstrumentAction($listener, "$listener");
        getVisibleVirtualViews.valueOf(it, "it");

        $listener.onEvent(new Response.Error(it));
    }

    /**
     * Disposes every subscription added by payWithCard, including ones still in progress.
     */
    @Override
    public void release() {
        disposables.dispose();
    }
}
