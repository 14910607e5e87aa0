/*
 * Wraps a SingleObserver awaiting an MQTT 5 ConnAck so it can be passed down a chain. A child
 * shares its parent's observer and disposable and is one level deeper. A root built from a null
 * parent has no observer, so its callbacks do nothing.
 */
package o;
import com.hivemq.client.mqtt.mqtt5.message.connect.connack.Mqtt5ConnAck;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

public class ObserverEntry {

    private final SingleObserver<? super Mqtt5ConnAck> observer;
    private final Disposable disposable;
    private final int depth;
    private boolean claimed;

    ObserverEntry(SingleObserver<? super Mqtt5ConnAck> observer) {
        this.observer = observer;
        this.disposable = new SimpleDisposable();
        this.depth = 0;
    }

    ObserverEntry(ObserverEntry parent) {
        if (parent == null) {
            this.observer = null;
            this.disposable = new SimpleDisposable();
            this.depth = 0;
        } else {
            this.observer = parent.observer;
            this.disposable = parent.disposable;
            this.depth = parent.depth + 1;
        }
    }

    /**
     * Only the first call on an entry returns true; children keep their own flag, and the check is
     * not synchronized.
     */
    boolean claim() {
        if (this.claimed) {
            return false;
        }
        this.claimed = true;
        return true;
    }

    void onSuccess(Mqtt5ConnAck result) {
        if (this.observer != null) {
            this.observer.onSuccess(result);
        }
    }

    void onError(Throwable error) {
        if (this.observer != null) {
            this.observer.onError(error);
        }
    }

    Disposable getDisposable() {
        return this.disposable;
    }

    int getDepth() {
        return this.depth;
    }

    static class SimpleDisposable implements Disposable {
        /**
         * Volatile so that a dispose on one thread is seen by isDisposed on another.
         */
        private volatile boolean disposed;

        @Override
        public void dispose() {
            this.disposed = true;
        }

        @Override
        public boolean isDisposed() {
            return this.disposed;
        }
    }
}
