/*
 * Wallet session built around one encoded request and checksum. The constructor creates link,
 * charge and unlink helpers from them, and the getters hand those helpers out. fetchWalletDetails
 * reports a balance lookup to a listener as Loading, then Complete or Error. Activity results are
 * routed to the link or charge helper by request code, and release disposes the helpers and any
 * pending fetch.
 */
package o;
import kotlin.jvm.internal.Intrinsics;

import android.app.Activity;
import android.content.Intent;

import com.alralin.commons.Response;
import com.alralin.commons.ResponseListener;
import com.alralin.commons.wallets.Wallet;
import com.alralin.commons.wallets.WalletDetails;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;

public final class WalletDetailsSource implements WalletSession, ActivityResultHandler {
    /**
     * The constructor leaves these four handlers null, and their getters return the fields
     * unchanged.
     */
    private AutoOrderHandler carousel;
    private AutoDebitHandler itemsUpdater;
    private OtpHandler transitionListener;
    private KycHandler refresher;
    /**
     * Collects fetch subscriptions so that release can cancel any that are still running.
     */
    private final CompositeDisposable disposables;
    private final CenteredConnectionImpl centeredConnection;
    private final AmazonPayCharge wrapSession;
    private final UnlinkAmazonPayWallet adapter;

    public WalletDetailsSource(String base64Request, String checksum, ArrayList<String> list, Double value) {
        Intrinsics.checkNotNullParameter(base64Request, "base64Request");
        Intrinsics.checkNotNullParameter(checksum, "checksum");
        this.disposables = new CompositeDisposable();
        this.centeredConnection = new CenteredConnectionImpl(base64Request, checksum);
        this.wrapSession = new AmazonPayCharge(base64Request, checksum, list, value);
        this.adapter = new UnlinkAmazonPayWallet(base64Request, checksum);
    }

    @Override
    public CenteredConnection linkAccountFlow() {
        return this.centeredConnection;
    }

    @Override
    public PaymentFlow chargeFlow() {
        return this.wrapSession;
    }

    @Override
    public UnlinkHandler getUnlinkHandler() {
        return this.adapter;
    }

    @Override
    public AutoDebitHandler getAutoDebitHandler() {
        return this.itemsUpdater;
    }

    @Override
    public OtpHandler getOtpHandler() {
        return this.transitionListener;
    }

    @Override
    public KycHandler getKycHandler() {
        return this.refresher;
    }

    @Override
    public AutoOrderHandler getAutoOrderHandler() {
        return this.carousel;
    }

    /**
     * The lookup runs on a background scheduler and delivers its result on the main thread.
     * Loading is emitted when the subscription is made, before any result arrives. The
     * subscription is kept in disposables so that release can cancel it.
     */
    @Override
    public void fetchWalletDetails(String base64Request, String checksum, ResponseListener<WalletDetails> listener) {
        Intrinsics.checkNotNullParameter(base64Request, "base64Request");
        Intrinsics.checkNotNullParameter(checksum, "checksum");
        Intrinsics.checkNotNullParameter(listener, "listener");
        // 56 marks the three trailing arguments as defaulted.
        this.disposables.add(WalletApi.INSTANCE.fetchBalance(base64Request, checksum, Wallet.AMAZONPAY, null, null, null).subscribeOn(WorkSchedulers.background()).observeOn(UiSchedulers.mainThread()).doOnSubscribe(d -> emitLoading(listener)).subscribe(details -> emitComplete(listener, details), e -> emitError(listener, e)));
    }

    /**
     * Shared by the subscribe hook and showLoading.
     */
    private static final void emitLoading(ResponseListener listener) {
        Intrinsics.checkNotNullParameter(listener, "$listener");
        listener.onEvent(Response.Loading.INSTANCE);
    }

    private static final void emitComplete(ResponseListener listener, WalletDetails details) {
        Intrinsics.checkNotNullParameter(listener, "$listener");
        listener.onEvent(new Response.Complete<>(details));
    }

    private static final void emitError(ResponseListener listener, Throwable e) {
        Intrinsics.checkNotNullParameter(listener, "$listener");
        // Rejects a null throwable before wrapping it in an error response.
        Intrinsics.checkNotNull(e, "it");
        listener.onEvent(new Response.Error(e));
    }

    /**
     * Request code 1 goes to the link flow and code 2 to the charge flow. Any other code is
     * ignored.
     */
    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent intent) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        if (requestCode != 1) {
            if (requestCode == 2) {
                this.wrapSession.handleActivityResult(requestCode, resultCode, intent);
            }
        } else {
            this.centeredConnection.onActivityResult(requestCode, resultCode, intent);
        }
    }

    /**
     * Tears down in a fixed order: link flow, charge flow, unlink helper, then the fetch
     * subscriptions. Once disposables is disposed, any later fetch has its subscription disposed
     * as soon as it is added.
     */
    @Override
    public void release() {
        this.linkAccountFlow().release();
        this.chargeFlow().dispose();
        this.adapter.dispose();
        this.disposables.dispose();
    }

    /**
     * Public entry point that emits Loading to the given listener without starting a fetch.
     */
    public static void showLoading(ResponseListener responseListener) {
        emitLoading(responseListener);
    }
}
