/*
 * Reference wrapper whose copy and clone each produce a new wrapper over the same SharedReference,
 * releaser and throwable. Each copy also registers the shared reference with LeakTracker.
 */
package o;

import com.facebook.common.references.SharedReference;

public class LiveCloseableReference<T> extends BaseCloseableReference<T> {
    @Override public java.lang.Object clone()
            throws java.lang.CloneNotSupportedException {
        return this.copy();
    }

    /**
     * Used only by copy, so copies share the existing SharedReference instead of wrapping the
     * object again.
     */
    private LiveCloseableReference(final SharedReference<T> sharedReference,
            final Releaser releaser, final Throwable th) {
        super(sharedReference, releaser, th);
    }

    LiveCloseableReference(final T obj, final ReferenceCleaner<T> referenceCleaner,
            final Releaser releaser, final Throwable th) {
        super(obj, referenceCleaner, releaser, th);
    }

    @Override // o.BaseCloseableReference
    public BaseCloseableReference<T> copy() {
        LeakTracker.track(getSharedReference());
        return new LiveCloseableReference<>(this.sharedReference, this.releaser, this.throwable);
    }
}
