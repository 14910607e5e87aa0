/*
 * An RxJava consumer that ignores each emitted value and calls NetBankingLauncher.showLoading with
 * its stored listener every time it receives one.
 */
package o;

import com.alralin.commons.ResponseListener;

public final class ResponseConsumer implements io.reactivex.functions.Consumer<Object> {
    public final ResponseListener listener;

    public ResponseConsumer(ResponseListener responseListener) {
        this.listener = responseListener;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        NetBankingLauncher.showLoading(this.listener);
    }
}
