/*
 * Cancellation node that, when invoked with a Throwable, gives its listener a value derived from
 * the owner node and returns the unit result.
 */
package o;

public final class ErrorHandler extends CancellationNode {

    public final InverseBindingListener<?> listener;

    public ErrorHandler(InverseBindingListener<?> listener) {
        this.listener = listener;
    }

    @Override
    public void onError(Throwable ex) {
        InverseBindingListener<?> listener = this.listener;
        // The owner must be an OnRebindCallback for this cast to succeed. valueOf's result is
        // passed back into the same listener.
        listener.InstrumentAction(listener.valueOf((OnRebindCallback)this.getOwner()));
    }

    @Override
    public Object invoke(Object obj) {
        onError((Throwable)obj);
        return UnitResult.INSTANCE;
    }

}
