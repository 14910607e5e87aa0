/*
 * Entry points for the net-banking payment flow. One method opens the net-banking web view screen
 * for a result. Another asks for an order and reports progress to a ResponseListener as Loading,
 * Complete with the order URL, or Error with the exception. The private emit helpers are the only
 * places that build those Response events, and showLoading exposes the Loading event to callers
 * that drive the listener themselves.
 */
package o;
import kotlin.jvm.internal.Intrinsics;

import android.app.Activity;
import android.content.Context;

import com.alralin.commons.Response;
import com.alralin.commons.ResponseListener;
import com.alralin.graphql.api.CreateNetbankingOrderMutation;
import com.alralin.netbanking.NetBankingWebViewActivity;

public final class NetBankingLauncher {
    public static final NetBankingLauncher INSTANCE = new NetBankingLauncher();

    private NetBankingLauncher() {
    }

    /**
     * The caller receives the outcome through onActivityResult with the same requestCode.
     */
    public static void startNetBanking(Activity activity, String base64Request, String checksum, String bankCode, int requestCode) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(base64Request, "base64Request");
        Intrinsics.checkNotNullParameter(checksum, "checksum");
        Intrinsics.checkNotNullParameter(bankCode, "bankCode");
        NetBankingWebViewActivity.Companion companion = NetBankingWebViewActivity.Companion;
        // The activity serves as both the context for the intent and the starter of the result
        // request.
        activity.startActivityForResult(NetBankingWebViewActivity.Companion.newIntent((Context) activity, base64Request, checksum, bankCode), requestCode);
    }

    /**
     * Returns at once; the listener is called later, on the main thread, once per event.
     */
    public static void createNetBankingOrder(String base64Request, String checksum, String bankCode, ResponseListener<String> listener) {
        Intrinsics.checkNotNullParameter(base64Request, "base64Request");
        Intrinsics.checkNotNullParameter(checksum, "checksum");
        Intrinsics.checkNotNullParameter(bankCode, "bankCode");
        Intrinsics.checkNotNullParameter(listener, "listener");
        NetbankingOrder api = NetbankingOrder.INSTANCE;
        // Loads on a worker thread, reports on the main thread and emits Loading on subscription.
        NetbankingOrder.createOrder(base64Request, checksum, bankCode)
                .subscribeOn(WorkerSchedulers.io())
                .observeOn(UiSchedulers.mainThread())
                .doOnSubscribe(new ResponseConsumer(listener))
                .subscribe(order -> emitComplete(listener, order), e -> emitError(listener, e));
    }

    /**
     * Sends the shared Loading singleton, so every Loading event is the same instance.
     */
    private static final void emitLoading(ResponseListener listener) {
        Intrinsics.checkNotNullParameter(listener, "$listener");
        listener.onEvent((Response) Response.Loading.INSTANCE);
    }

    /**
     * A successful order is reduced to its URL, and the rest of the order is dropped.
     */
    private static final void emitComplete(ResponseListener listener, CreateNetbankingOrderMutation.CreateNetbankingOrder order) {
        Intrinsics.checkNotNullParameter(listener, "$listener");
        listener.onEvent((Response) new Response.Complete<>(order.getUrl()));
    }

    /**
     * Any failure in the chain, including one from the order call itself, is wrapped unchanged in
     * an Error event.
     */
    private static final void emitError(ResponseListener listener, Throwable it) {
        Intrinsics.checkNotNullParameter(listener, "$listener");
        Intrinsics.checkNotNullExpressionValue(it, "it");
        listener.onEvent((Response) new Response.Error(it));
    }

    /**
     * Lets callers emit Loading without starting an order.
     */
    public static void showLoading(ResponseListener listener) {
        emitLoading(listener);
    }
}
