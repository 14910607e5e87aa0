/*
 * Reference wrapper that stays inert: close does nothing, and copy (which clone also calls)
 * returns this same instance rather than a new one.
 */
package o;

public class ClosedCloseableReference<T> extends BaseCloseableReference<T> {
    @Override public java.lang.Object clone()
            throws java.lang.CloneNotSupportedException {
        return this.copy();
    }

    ClosedCloseableReference(final T obj, final ReferenceCleaner<T> referenceCleaner,
            final Releaser releaser, final Throwable th) {
        super(obj, referenceCleaner, releaser, th);
    }

    @Override
    public void close() {
    }

    @Override // o.BaseCloseableReference
    public BaseCloseableReference<T> copy() {
        return this;
    }
}
