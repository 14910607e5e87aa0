/*
 * RxJava consumer that ignores its argument and reports loading to the stored listener through
 * WalletSessionImpl.notifyLoading; WalletSessionImpl uses it as its doOnSubscribe action.
 */
package app;

import com.alralin.commons.ResponseListener;

public final class LoadingNotifier implements io.reactivex.functions.Consumer<Object> {
    public final ResponseListener listener;

    public LoadingNotifier(ResponseListener responseListener) {
        this.listener = responseListener;
    }

    @Override
    public final void accept(Object obj) {
        WalletSessionImpl.notifyLoading(listener);
    }
}
