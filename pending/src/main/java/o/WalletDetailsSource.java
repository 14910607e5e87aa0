package o;

import android.app.Activity;
import android.content.Intent;

import com.alralin.commons.Response;
import com.alralin.commons.ResponseListener;
import com.alralin.commons.wallets.Wallet;
import com.alralin.commons.wallets.WalletDetails;

import java.util.ArrayList;

/**
 * Builds its connection, wrap session and adapter from the same request and checksum; release
 * tears all three down along with pending fetches.
 */
public final class WalletDetailsSource implements WalletSession, WalletClient {
    private CarouselHandler carousel;
    private ItemsUpdater itemsUpdater;
    private TransitionListener transitionListener;
    private Refresher refresher;
    private final DisposableBag disposables;
    private final CenteredConnection centeredConnection;
    private final WrapSession wrapSession;
    private final WalletAdapter adapter;

    /**
     * list and value go only to the wrap session and are not checked for null.
     */
    public WalletDetailsSource(String base64Request, String checksum, ArrayList<String> list, Double value) {
        Checks.checkParameterNotNull(base64Request, "base64Request");
        Checks.checkParameterNotNull(checksum, "checksum");
        this.disposables = new DisposableBag();
        this.centeredConnection = new CenteredConnectionImpl(base64Request, checksum);
        this.wrapSession = new WrapSessionImpl(base64Request, checksum, list, value);
        this.adapter = new WalletAdapterImpl(base64Request, checksum);
    }

    @Override
    public CenteredConnection getCenteredConnection() {
        return this.centeredConnection;
    }

    @Override
    public WrapSession getWrapSession() {
        return this.wrapSession;
    }

    @Override
    public WalletAdapter getAdapter() {
        return this.adapter;
    }

    @Override
    public ItemsUpdater getItemsUpdater() {
        return this.itemsUpdater;
    }

    @Override
    public TransitionListener getTransitionListener() {
        return this.transitionListener;
    }

    @Override
    public Refresher getRefresher() {
        return this.refresher;
    }

    @Override
    public CarouselHandler getCarousel() {
        return this.carousel;
    }

    /**
     * The fetch runs on the background scheduler and reports on the main thread: Loading on
     * subscribe, then Complete with the details or Error.
     */
    @Override
    public void fetchWalletDetails(String base64Request, String checksum, ResponseListener<WalletDetails> listener) {
        Checks.checkParameterNotNull(base64Request, "base64Request");
        Checks.checkParameterNotNull(checksum, "checksum");
        // The subscription goes into disposables so that release can cancel a fetch still in
        // flight.
        Checks.checkParameterNotNull(listener, "listener");
        // 56 marks the three trailing arguments as defaulted.
        this.disposables.add(WalletDetailsApi.fetch$default(WalletDetailsApi.INSTANCE, base64Request, checksum, Wallet.AMAZONPAY, null, null, null, 56).subscribeOn(WorkSchedulers.background()).observeOn(UiSchedulers.mainThread()).doOnSubscribe(new LoadingAction(listener)).subscribe(details -> emitComplete(listener, details), e -> emitError(listener, e)));
    }

    /**
     * Loading carries no data; the same shared INSTANCE is sent each time.
     */
    private static final void emitLoading(ResponseListener listener) {
        Checks.checkParameterNotNull(listener, "$listener");
        listener.onEvent(Response.Loading.INSTANCE);
    }

    private static final void emitComplete(ResponseListener listener, WalletDetails details) {
        Checks.checkParameterNotNull(listener, "$listener");
        listener.onEvent(new Response.Complete<>(details));
    }

    private static final void emitError(ResponseListener listener, Throwable e) {
        Checks.checkParameterNotNull(listener, "$listener");
        // The error callback's throwable must not be null.
        Checks.checkNotNull(e, "it");
        listener.onEvent(new Response.Error(e));
    }

    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent intent) {
        Checks.checkParameterNotNull(activity, "activity");
        // Request code 1 goes to the centered connection and 2 to the wrap session; any other code
        // is ignored.
        if (requestCode != 1) {
            if (requestCode == 2) {
                ((WrapSessionImpl) this.getWrapSession()).onActivityResult(requestCode, resultCode, intent);
            }
        } else {
            ((CenteredConnectionImpl) this.getCenteredConnection()).onActivityResult(requestCode, resultCode, intent);
        }
    }

    @Override
    public void release() {
        // Components are released first, and pending subscriptions are disposed last.
        this.getCenteredConnection().release();
        this.getWrapSession().release();
        this.getAdapter().release();
        this.disposables.dispose();
    }

    /**
     * Sends Loading to the listener; a null listener fails the check in emitLoading.
     */
    public static void showLoading(ResponseListener responseListener) {
        emitLoading(responseListener);
    }
}
