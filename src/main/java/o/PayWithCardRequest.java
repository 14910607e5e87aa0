/*
 * Holds the inputs of one card payment and runs it through CardGateway.INSTANCE, turning the
 * outcome into Response events for a ResponseListener. Each payWithCard call reports Loading when
 * the chain is subscribed. It then reports either Complete, carrying the URL of the returned
 * token, or Error, carrying the failure. Every subscription goes into one CompositeDisposable, so
 * release cancels all calls still pending.
 */
package o;
import io.reactivex.disposables.CompositeDisposable;
import kotlin.jvm.internal.Intrinsics;

import com.alralin.commons.Response;
import com.alralin.commons.ResponseListener;
import com.alralin.commons.cards.ConsentType;
import com.alralin.graphql.api.PayWithCardMutation;

public final class PayWithCardRequest implements Releasable {

    private final String base64Request;
    private final String checksum;
    private final String cvv;
    private final String cardToken;
    private final ConsentType consentType;
    /**
     * Collects every payWithCard subscription. Once release has disposed it, RxJava disposes
     * anything added later straight away, so a request started after release is cancelled as soon
     * as it is added.
     */
    private final CompositeDisposable disposables;

    public PayWithCardRequest(
            String base64Request,
            String checksum,
            String cvv,
            String cardToken,
            ConsentType consentType
    ) {
        // Every argument is checked up front, so a null fails here with an exception naming the
        // parameter rather than later inside the gateway call.
        Intrinsics.checkNotNullParameter(base64Request, "base64Request");
        Intrinsics.checkNotNullParameter(checksum, "checksum");
        Intrinsics.checkNotNullParameter(cvv, "cvv");
        Intrinsics.checkNotNullParameter(cardToken, "cardToken");
        Intrinsics.checkNotNullParameter(consentType, "consentType");

        this.base64Request = base64Request;
        this.checksum = checksum;
        this.cvv = cvv;
        this.cardToken = cardToken;
        this.consentType = consentType;

        disposables = new CompositeDisposable();
    }

    public void payWithCard(ResponseListener<String> listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");

        CardGateway repository = CardGateway.INSTANCE;
        // The upstream work is subscribed on RxIoScheduler.io() and results are observed on
        // MainThreadScheduler.mainThread(). Complete and Error therefore reach the listener on the
        // second scheduler, while Loading fires from doOnSubscribe before any result.
        disposables.add(
                repository.payWithCard(
                        base64Request,
                        checksum,
                        cvv,
                        cardToken,
                        consentType
                )
                        .observeOn(MainThreadScheduler.mainThread())
                        .subscribeOn(RxIoScheduler.io())
                        .doOnSubscribe(disposable -> emitLoading(listener))
                        .subscribe(
                                token -> emitToken(listener, token),
                                e -> emitError(listener, e)
                        )
        );
    }

    private static final void emitLoading(
            ResponseListener $listener
    ) {
        Intrinsics.checkNotNullParameter($listener, "$listener");

        $listener.onEvent(Response.Loading.INSTANCE);
    }

    /**
     * Reduces the token to its URL string, which is the value type the ResponseListener<String>
     * expects.
     */
    private static final void emitToken(
            ResponseListener $listener,
            PayWithCardMutation.PayWithCardToken it
    ) {
        Intrinsics.checkNotNullParameter($listener, "$listener");

        $listener.onEvent(new Response.Complete<>(it.getUrl()));
    }

    /**
     * Passes the throwable unchanged inside Response.Error; the failure is neither retried nor
     * mapped to another type.
     */
    private static final void emitError(
            ResponseListener $listener,
            Throwable it
    ) {
        Intrinsics.checkNotNullParameter($listener, "$listener");
        Intrinsics.checkNotNullExpressionValue(it, "it");

        $listener.onEvent(new Response.Error(it));
    }

    /**
     * Disposes every subscription made so far; the container stays disposed, so this object cannot
     * start working payments again.
     */
    @Override
    public void release() {
        disposables.dispose();
    }
}
