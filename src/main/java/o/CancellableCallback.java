/*
 * Generic callback that takes values, reports errors and exposes its cancellation and completion
 * state.
 */
package o;

public interface CancellableCallback<M> {

    public abstract void accept(M m);

    public abstract StateDescription getStateDescription();

    public abstract boolean isCancelled();

    public abstract boolean isDone();

    public abstract void onError(Throwable t);
}
