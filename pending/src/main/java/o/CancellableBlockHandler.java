/*
 * Completion-handler node that treats the object it is invoked with as a Throwable and passes it
 * to onCancellation, which gives the stored target and two-argument block to the job's
 * completeSelect only while the target is active.
 */
package o;

final class CancellableBlockHandler<T, R> extends CompletionHandlerNode {
    private final SelectTarget<R> cancellable;
    private final TwoArgFunction<T, ResultCallback<? super R>, Object> block;

    @Override // o.CompletionHandlerNode
    public Object invoke(Object obj) {
        onCancellation((Throwable) obj);
        return UnitValue.INSTANCE;
    }

    public CancellableBlockHandler(SelectTarget<? super R> cancellable, TwoArgFunction<? super T, ? super ResultCallback<? super R>, ? extends Object> block) {
        this.cancellable = (SelectTarget<R>) cancellable;
        this.block = (TwoArgFunction<T, ResultCallback<? super R>, Object>) (TwoArgFunction) block;
    }

    @Override // o.CompletionHandlerNode
    public void onCancellation(Throwable th) {
        // An inactive target is skipped, so invoke always returns UnitValue.INSTANCE and leaves
        // the job alone.
        if (this.cancellable.isActive()) {
            getJob().completeSelect(this.cancellable, this.block);
        }
    }
}
