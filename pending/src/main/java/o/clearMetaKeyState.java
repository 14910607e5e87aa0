/*
 * Forwards each overridden operation to a replaceable delegate of the same base type. The delegate
 * is required in the constructor and can be swapped later with setDelegate. Every call made after
 * a swap goes to the new delegate. The overrides return whatever the delegate returns, which may
 * be the delegate itself rather than this wrapper, so later chained calls on that result no longer
 * pass through here.
 */
package o;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

public class clearMetaKeyState extends unblockwatchers {
    private unblockwatchers delegate;
    public final unblockwatchers getDelegate() {
        return this.delegate;
    }

    public clearMetaKeyState(unblockwatchers delegate) {
        super();
        // A null delegate is rejected here, so every forwarding method can call delegate without a
        // null check.
        ObjectsUtil.requireNonNull(delegate, "delegate");
        this.delegate = delegate;
    }

    /**
     * Applies the same non-null rule as the constructor, and returns this so the call can be
     * chained.
     */
    public final clearMetaKeyState setDelegate(unblockwatchers delegate) {
        ObjectsUtil.requireNonNull(delegate, "delegate");
        this.delegate = delegate;
        return this;
    }

    @Override
    public unblockwatchers valueOf(long timeout, TimeUnit unit) {
        ObjectsUtil.requireNonNull(unit, "unit");
        return delegate.valueOf(timeout, unit);
    }

    @Override
    public long O_() {
        return delegate.O_();
    }

    @Override
    public boolean N_() {
        return delegate.N_();
    }

    @Override
    public long M_() {
        return delegate.M_();
    }

    /**
     * The deadline is passed straight to the delegate, and the delegate's result is returned
     * instead of this wrapper.
     */
    @Override
    public unblockwatchers $values(long deadlineNanoTime) {
        return delegate.$values(deadlineNanoTime);
    }

    @Override
    public unblockwatchers L_() {
        return delegate.L_();
    }

    @Override
    public unblockwatchers P_() {
        return delegate.P_();
    }

    @Override
    public void ah$a() throws IOException {
        delegate.ah$a();
    }
}
