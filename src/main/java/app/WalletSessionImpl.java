/*
 * Wallet session tied to one signed request, the base64 request plus its checksum, which the
 * constructor shares among the charge, unlink, auto-debit and OTP handlers. fetchWalletDetails
 * runs a balance request through RxJava and reports Loading, then Complete or Error, to the
 * listener, holding the subscription in a CompositeDisposable. onActivityResult routes results
 * back into the charge flow. release disposes the four handlers and then the composite, which also
 * cancels any balance request still running.
 */
package app;
import io.reactivex.disposables.CompositeDisposable;
import kotlin.jvm.internal.Intrinsics;

import android.app.Activity;
import android.content.Intent;

import com.alralin.commons.Response;
import com.alralin.commons.ResponseListener;
import com.alralin.commons.wallets.Wallet;
import com.alralin.commons.wallets.WalletDetails;

import java.util.ArrayList;

import core.MobikwikOtpProvider;
import core.MobikwikUnlinker;
import o.ActivityResultHandler;
import o.AutoDebitHandler;
import o.AutoOrderHandler;
import o.CenteredConnection;
import o.WalletAutoDebitHandler;
import o.KycHandler;
import o.PaymentFlow;
import o.WalletApi;
import o.WalletSession;

public final class WalletSessionImpl implements WalletSession, ActivityResultHandler {
    /**
     * Holds the subscriptions from fetchWalletDetails; once release has disposed it, any later add
     * disposes the new subscription at once.
     */
    private final CompositeDisposable repository;
    private final ActivityResultResolver resolver;
    private final MobikwikUnlinker paymentRequest;
    private final AutoDebitHandler walletRequest;
    private final MobikwikOtpProvider statusRequest;
    private CenteredConnection pendingTransition;
    private KycHandler refresher;
    private AutoOrderHandler updateHandler;

    public WalletSessionImpl(Activity activity, Integer num, String base64Request, String checksum, String returnUrl, ArrayList<String> basketInfo, Double amount) {
        // Only these two are checked; this constructor accepts null for activity, num, returnUrl,
        // basketInfo and amount.
        Intrinsics.checkNotNullParameter(base64Request, "base64Request");
        Intrinsics.checkNotNullParameter(checksum, "checksum");
        this.repository = new CompositeDisposable();
        // The charge flow is the only handler given the return URL; the unlink and OTP handlers
        // get just the request and checksum.
        this.resolver = new ActivityResultResolver(base64Request, checksum, returnUrl, amount);
        this.paymentRequest = new MobikwikUnlinker(base64Request, checksum);
        // The auto-debit handler receives the full context, fixed to the MOBIKWIK wallet.
        this.walletRequest = new WalletAutoDebitHandler(activity, num, base64Request, checksum, basketInfo, amount, Wallet.MOBIKWIK);
        this.statusRequest = new MobikwikOtpProvider(base64Request, checksum);
    }

    @Override
    public CenteredConnection linkAccountFlow() {
        return pendingTransition;
    }

    @Override
    public PaymentFlow chargeFlow() {
        return resolver;
    }

    @Override
    public MobikwikUnlinker getUnlinkHandler() {
        return paymentRequest;
    }

    @Override
    public AutoDebitHandler getAutoDebitHandler() {
        return walletRequest;
    }

    @Override
    public MobikwikOtpProvider getOtpHandler() {
        return statusRequest;
    }

    @Override
    public KycHandler getKycHandler() {
        return refresher;
    }

    @Override
    public AutoOrderHandler getAutoOrderHandler() {
        return updateHandler;
    }

    @Override
    public void fetchWalletDetails(String base64Request, String checksum, final ResponseListener<WalletDetails> responseListener) {
        Intrinsics.checkNotNullParameter(base64Request, "base64Request");
        Intrinsics.checkNotNullParameter(checksum, "checksum");
        // A null argument throws before the request is built. In the chain below, doOnSubscribe
        // sits downstream of subscribeOn, so Loading is sent on the caller's thread during this
        // call, before the upstream is subscribed. fetchBalance then runs on the scheduler from
        // BackgroundScheduler.get(), and results arrive on the one from MainScheduler.get().
        // Success sends Complete with the details, and failure sends Error with the throwable.
        Intrinsics.checkNotNullParameter(responseListener, "listener");
        // 56 is the default-argument mask for the three trailing nulls
        this.repository.add(WalletApi.INSTANCE.fetchBalance(base64Request, checksum, Wallet.MOBIKWIK, null, null, null).subscribeOn(BackgroundScheduler.get()).observeOn(MainScheduler.get()).doOnSubscribe(new LoadingNotifier(responseListener)).subscribe(details -> onSuccess(responseListener, details), e -> onError(responseListener, e)));
    }

    private static final void showLoading(ResponseListener responseListener) {
        Intrinsics.checkNotNullParameter(responseListener, "$listener");
        // Sends the shared Loading instance; reached through notifyLoading from LoadingNotifier.
        responseListener.onEvent(Response.Loading.INSTANCE);
    }

    private static final void onSuccess(ResponseListener responseListener, WalletDetails details) {
        Intrinsics.checkNotNullParameter(responseListener, "$listener");
        responseListener.onEvent(new Response.Complete<>(details));
    }

    private static final void onError(ResponseListener responseListener, Throwable e) {
        Intrinsics.checkNotNullParameter(responseListener, "$listener");
        Intrinsics.checkNotNullExpressionValue(e, "it");
        // The throwable is passed unchanged inside Response.Error.
        responseListener.onEvent(new Response.Error(e));
    }

    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent intent) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        // Only the result of the request started with code 787 is handled
        if (requestCode == 787) {
            // Returns the resolver built in the constructor; the type check limits forwarding to
            // an ActivityResultResolver, so any other PaymentFlow would leave the result
            // unhandled.
            PaymentFlow current = chargeFlow();
            ActivityResultResolver handler = null;
            if (!(current instanceof ActivityResultResolver)) {
                current = null;
            }
            ActivityResultResolver resultResolver = (ActivityResultResolver) current;
            if (resultResolver != null) {
                handler = resultResolver;
            }
            if (handler != null) {
                // The request code is passed on as well, which here is always 787.
                handler.onActivityResult(requestCode, resultCode, intent);
            }
        }
    }

    @Override
    public void release() {
        // The handlers are disposed first, and the composite goes last, ending the balance
        // subscriptions.
        getAutoDebitHandler().dispose();
        chargeFlow().dispose();
        getOtpHandler().dispose();
        getUnlinkHandler().dispose();
        this.repository.dispose();
    }

    /**
     * Public entry that lets LoadingNotifier, outside this class, reach the private showLoading.
     */
    public static void notifyLoading(ResponseListener listener) {
        showLoading(listener);
    }
}
