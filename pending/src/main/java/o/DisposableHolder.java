package o;

import io.reactivexport.internal.disposables.DisposableHelper;

import java.util.concurrent.atomic.AtomicReference;

public abstract class DisposableHolder<T> implements UpstreamObserver<T>, DisposableResource {
    final AtomicReference<DisposableResource> upstream = new AtomicReference<>();

    protected void onStart() {
    }

    @Override
    public final void onSubscribe(DisposableResource disposable) {
        // onStart runs only when setOnce accepts this upstream, so a repeated subscribe skips it.
        if (UpstreamHelper.setOnce(this.upstream, disposable, getClass())) {
            onStart();
        }
    }

    @Override
    public final boolean isDisposed() {
        // Disposed means the reference holds the DISPOSED marker, not merely null.
        return this.upstream.get() == DisposableHelper.DISPOSED;
    }

    @Override
    public final void dispose() {
        DisposableHelper.dispose(this.upstream);
    }
}
