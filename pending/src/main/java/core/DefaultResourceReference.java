/*
 * A reference-counted handle onto a shared value. Each clone wraps the same shared reference under
 * a fresh handle, carrying over the leak reporter and a new Throwable chained to the creation
 * trace when one exists. If a handle is finalized without being closed, it logs a warning with
 * identity hashes and the value's type, reports the leak, and then closes the handle.
 */
package core;

import com.facebook.common.references.SharedReference;

public class DefaultResourceReference<T> extends ResourceReference<T> {

    @Override
    public Object clone() throws CloneNotSupportedException {
        // Delegates to cloneReference, so the result is a new handle on the same shared value
        // rather than a field copy, and it must pass the same validity check.
        return cloneReference();
    }

    private DefaultResourceReference(
            SharedReference<T> sharedReference,
            ResourceReference.LeakReporter releaseStrategy,
            Throwable stacktrace) {
        super(sharedReference, releaseStrategy, stacktrace);
    }

    DefaultResourceReference(
            T value,
            Releaser<T> resourceReleaser,
            ResourceReference.LeakReporter releaseStrategy,
            Throwable stacktrace) {
        super(value, resourceReleaser, releaseStrategy, stacktrace);
    }

    @Override
    public ResourceReference<T> cloneReference() {
        Checks.checkState(isValid());
        // The new Throwable takes the existing trace as its cause, so a leak report for the clone
        // still shows where the first handle was made.
        Throwable stacktrace = this.stacktrace != null ? new Throwable(this.stacktrace) : null;
        return new DefaultResourceReference<>(this.sharedReference, this.leakReporter, stacktrace);
    }

    @Override
    protected void finalize() throws Throwable {
        try {
            synchronized (this) {
                if (closed) {
                    return;
                }
            }
            T value = sharedReference.get();
            Logger.warn(
                    "DefaultCloseableReference",
                    "Finalized without closing: %x %x (type = %s)",
                    new Object[]{
                            System.identityHashCode(this),
                            System.identityHashCode(sharedReference),
                            value == null ? null : value.getClass().getName()});
            leakReporter.reportLeak((SharedReference<Object>) sharedReference, stacktrace);
            // Closing after the report releases this handle's hold on the shared value even though
            // its owner never did.
            close();
        } finally {
            super.finalize();
        }
    }
}
