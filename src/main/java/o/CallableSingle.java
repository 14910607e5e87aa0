/*
 * A Maybe that runs its Callable once per subscription on the subscribing thread. A null result
 * completes empty, a value signals success, and a non-fatal throwable goes to onError. The
 * Disposable given to the observer is checked before the call and before each signal. A disposed
 * subscriber gets nothing, and an error raised after disposal goes to RxJavaPlugins.onError
 * instead.
 */
package o;

import io.reactivex.Maybe;
import io.reactivex.MaybeObserver;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.plugins.RxJavaPlugins;

import java.util.concurrent.Callable;

public final class CallableSingle<T> extends Maybe<T> implements Callable<T> {
    final Callable<? extends T> callable;

    public CallableSingle(Callable<? extends T> callable) {
        this.callable = callable;
    }

    @Override
    protected void subscribeActual(MaybeObserver<? super T> observer) {
        Disposable emitter = Disposables.empty();
        observer.onSubscribe(emitter);
        if (!emitter.isDisposed()) {
            T t;
            try {
                t = callable.call();
            } catch (Throwable th) {
                // Fatal errors such as VirtualMachineError are rethrown rather than signalled.
                Exceptions.throwIfFatal(th);
                if (!emitter.isDisposed()) {
                    observer.onError(th);
                    return;
                } else {
                    RxJavaPlugins.onError(th);
                    return;
                }
            }
            if (!emitter.isDisposed()) {
                if (t == null) {
                    observer.onComplete();
                } else {
                    observer.onSuccess(t);
                }
            }
        }
    }

    @Override // java.util.concurrent.Callable
    public T call() throws Exception {
        return this.callable.call();
    }
}
