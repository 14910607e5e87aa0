package app;

import android.app.Activity;
import android.content.Intent;

import com.alralin.commons.Response;
import com.alralin.commons.ResponseListener;
import com.alralin.commons.wallets.Wallet;
import com.alralin.commons.wallets.WalletDetails;

import java.util.ArrayList;

/**
 * Every request here is built from the same base64Request and checksum, and release() frees them
 * all.
 */
public final class WalletSessionImpl implements WalletSession, WalletClient {
    private final DisposableBag repository;
    private final WalletResolver resolver;
    private final PaymentRequest paymentRequest;
    private final WalletRequest walletRequest;
    private final StatusRequest statusRequest;
    private PendingTransition pendingTransition;
    private Refresher refresher;
    private UpdateHandler updateHandler;

    public WalletSessionImpl(Activity activity, Integer num, String base64Request, String checksum, String returnUrl, ArrayList<String> basketInfo, Double amount) {
        // Only these two arguments are checked. The others are passed on as given.
        NullChecks.checkParameter(base64Request, "base64Request");
        NullChecks.checkParameter(checksum, "checksum");
        this.repository = new DisposableBag();
        this.resolver = new ActivityResultResolver(base64Request, checksum, returnUrl, amount);
        this.paymentRequest = new PaymentRequestImpl(base64Request, checksum);
        this.walletRequest = new WalletRequestImpl(activity, num, base64Request, checksum, basketInfo, amount);
        this.statusRequest = new StatusRequestImpl(base64Request, checksum);
    }

    @Override
    public PendingTransition getPendingTransition() {
        return pendingTransition;
    }

    @Override
    public WalletResolver getResolver() {
        return resolver;
    }

    @Override
    public PaymentRequest getPaymentRequest() {
        return paymentRequest;
    }

    @Override
    public WalletRequest getWalletRequest() {
        return walletRequest;
    }

    @Override
    public StatusRequest getStatusRequest() {
        return statusRequest;
    }

    @Override
    public Refresher getRefresher() {
        return refresher;
    }

    @Override
    public UpdateHandler getUpdateHandler() {
        return updateHandler;
    }

    /**
     * Fetches details for the fixed wallet. Work runs on the background scheduler and Loading is
     * sent when it starts. Complete or Error is delivered on the main scheduler. The subscription
     * goes into the bag so release() can dispose it.
     */
    @Override
    public void fetchWalletDetails(String base64Request, String checksum, final ResponseListener<WalletDetails> responseListener) {
        // These checks run before any request starts, so a rejected call never subscribes.
        NullChecks.checkParameter(base64Request, "base64Request");
        NullChecks.checkParameter(checksum, "checksum");
        NullChecks.checkParameter(responseListener, "listener");
        // 56 is the default-argument mask for the three trailing nulls
        this.repository.add(WalletApi.requestWalletDetails(WalletApi.INSTANCE, base64Request, checksum, Wallet.MOBIKWIK, null, null, null, 56).runOn(BackgroundScheduler.get()).deliverOn(MainScheduler.get()).doOnStart(new LoadingNotifier(responseListener)).subscribe(details -> onSuccess(responseListener, details), e -> onError(responseListener, e)));
    }

    /**
     * Sends the shared Loading instance rather than a new object.
     */
    private static final void showLoading(ResponseListener responseListener) {
        NullChecks.checkParameter(responseListener, "$listener");
        responseListener.onEvent(Response.Loading.INSTANCE);
    }

    private static final void onSuccess(ResponseListener responseListener, WalletDetails details) {
        NullChecks.checkParameter(responseListener, "$listener");
        responseListener.onEvent(new Response.Complete<>(details));
    }

    private static final void onError(ResponseListener responseListener, Throwable e) {
        NullChecks.checkParameter(responseListener, "$listener");
        NullChecks.checkExpression(e, "it");
        responseListener.onEvent(new Response.Error(e));
    }

    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent intent) {
        NullChecks.checkParameter(activity, "activity");
        // Only the result of the request started with code 787 is handled
        if (requestCode == 787) {
            // The result is forwarded only when the resolver is an ActivityResultResolver. Any
            // other resolver never sees it.
            WalletResolver current = getResolver();
            ActivityResultResolver handler = null;
            if (!(current instanceof ActivityResultResolver)) {
                current = null;
            }
            ActivityResultResolver resultResolver = (ActivityResultResolver) current;
            if (resultResolver != null) {
                handler = resultResolver;
            }
            if (handler != null) {
                handler.onActivityResult(requestCode, resultCode, intent);
            }
        }
    }

    /**
     * Releases each request, then disposes the bag that holds the fetchWalletDetails
     * subscriptions.
     */
    @Override
    public void release() {
        getWalletRequest().release();
        getResolver().release();
        getStatusRequest().release();
        getPaymentRequest().release();
        this.repository.dispose();
    }

    /**
     * Public entry point so LoadingNotifier can reach the private showLoading.
     */
    public static void notifyLoading(ResponseListener listener) {
        showLoading(listener);
    }
}
