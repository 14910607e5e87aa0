/*
 * Starts a pay-and-save-card request for the stored request string, checksum, card details and
 * consent type, and reports its progress to a ResponseListener as Loading, then either Complete
 * with the returned URL or Error. saveCard runs the repository call on the io scheduler and
 * delivers results on the Android main thread. Each subscription goes into one
 * CompositeDisposable, so dispose cancels every request still running. The subscribe hook is a
 * ResponseObserver built from this widget and the listener. notifyLoading makes the private
 * tracking-and-Loading step reachable from outside the class.
 */
package o;

import com.alralin.commons.ExtensionsKt;
import com.alralin.commons.Response;
import com.alralin.commons.ResponseListener;
import com.alralin.commons.cards.CardDetails;
import com.alralin.commons.cards.ConsentType;
import com.alralin.graphql.api.PayAndSaveCardMutation;

public final class CardPaymentWidget implements Disposable {

    /**
     * The request string is sent to the repository and is also turned into the analytics model
     * when loading starts.
     */
    private final String base64Request;
    private final String checksum;
    private final CardDetails cardDetails;
    private final ConsentType consentType;
    private final CompositeDisposable disposables;

    public CardPaymentWidget(
            String base64Request,
            String checksum,
            CardDetails cardDetails,
            ConsentType consentType
    ) {
        this.base64Request = base64Request;
        this.checksum = checksum;
        this.cardDetails = cardDetails;
        this.consentType = consentType;

        // container for the subscriptions started by this widget
        this.disposables = new CompositeDisposable();
    }

    /**
     * Pays with and saves the card, reporting loading, the resulting URL or the error to the listener.
     *
     * @param listener receives the state of the request
     */
    public void saveCard(ResponseListener<String> listener) {
        // Each call adds a new subscription, so calling saveCard twice runs two requests, and both
        // stay tied to this widget until dispose.
        disposables.add(
                PaymentRepository.payAndSaveCard(base64Request, checksum, cardDetails, consentType)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnSubscribe(new ResponseObserver(this, listener))
                        .subscribe(card -> onSuccess(listener, card), e -> onError(listener, e))
        );
    }

    private static final void onLoading(CardPaymentWidget widget, ResponseListener listener) {
        // Tracking is recorded before the listener hears Loading.
        Analytics.INSTANCE.track(ExtensionsKt.asAuthModel(widget.base64Request));
        listener.onEvent(Response.Loading.INSTANCE);
    }

    private static final void onSuccess(ResponseListener listener, PayAndSaveCardMutation.PayAndSaveCard card) {
        // Only the URL of the mutation result reaches the listener, wrapped as the Complete
        // payload.
        listener.onEvent(new Response.Complete<String>(card.getUrl()));
    }

    private static final void onError(ResponseListener listener, Throwable e) {
        listener.onEvent(new Response.Error(e));
    }

    @Override
    public void dispose() {
        // A disposed CompositeDisposable also disposes anything added later, so a saveCard call
        // after dispose does not keep its request.
        disposables.dispose();
    }

    public static void notifyLoading(CardPaymentWidget widget, ResponseListener listener) {
        onLoading(widget, listener);
    }
}
