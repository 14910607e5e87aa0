/*
 * Observer base that keeps its single upstream Disposable in one atomic reference, so subscribing,
 * disposing and the disposed check all act on that same slot, even when they run on different
 * threads.
 */
package o;
import io.reactivex.internal.util.EndConsumerHelper;
import io.reactivex.disposables.Disposable;

import io.reactivex.internal.disposables.DisposableHelper;

import java.util.concurrent.atomic.AtomicReference;

public abstract class AbstractDisposableObserver<T> implements io.reactivex.Observer<T>, Disposable {
    final AtomicReference<Disposable> upstream = new AtomicReference<>();

    @Override // o.Observer
    public final void onSubscribe(Disposable disposable) {
        // A second onSubscribe leaves the first upstream in place; the helper disposes the
        // newcomer and reports the repeat under this subclass's name.
        EndConsumerHelper.setOnce(this.upstream, disposable, getClass());
    }

    @Override // o.Disposable
    public final boolean isDisposed() {
        return this.upstream.get() == DisposableHelper.DISPOSED;
    }

    @Override // o.Disposable
    public final void dispose() {
        DisposableHelper.dispose(this.upstream);
    }
}
