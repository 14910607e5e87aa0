/*
 * Static helpers that register callbacks on an InverseBindingMethods through InstrumentAction,
 * wrapping each one in a cancellation handler. They also obtain an InverseBindingListener for a
 * Resumable, reusing the one held by a DispatchedResumable when that one is usable.
 */
package o;

public final class Bindings {
    public static final void addListChangedListener(InverseBindingMethods<?> inverseBindingMethods, ObservableList$OnListChangedCallback callback) {
        inverseBindingMethods.InstrumentAction((CancellationHandler) (InverseBindingMethod) new ObservableInt$1(callback));
    }

    public static final void addTagListener(InverseBindingMethods<?> inverseBindingMethods, Releasable releasable) {
        inverseBindingMethods.InstrumentAction((CancellationHandler) (InverseBindingMethod) new ReleaseOnCancel(releasable));
    }

    public static final <T> InverseBindingListener<T> toInverseBindingListener(Resumable<? super T> resumable) {
        if (resumable instanceof DispatchedResumable) {
            InverseBindingListener reusable = ((DispatchedResumable) resumable).getReusableListener();
            // The held listener is reused only when ah$a() returns true. Otherwise it is dropped,
            // and a new listener with second argument 2 is built at the end.
            if (reusable == null || !reusable.ah$a()) {
                reusable = null;
            }
            InverseBindingListener<T> inverseBindingListener = (InverseBindingListener) reusable;
            if (inverseBindingListener != null) {
                return inverseBindingListener;
            }
        } else {
            // A Resumable that is not a DispatchedResumable always gets a fresh listener with
            // second argument 1.
            return new InverseBindingListener<>(resumable, 1);
        }
        return new InverseBindingListener(resumable, 2);
    }
}
