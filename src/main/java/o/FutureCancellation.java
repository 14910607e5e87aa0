package o;

import java.util.concurrent.Future;

final class FutureCancellation {
    /**
     * Registers a cancel handler built around future on $this$update.
     */
    public static final void bind(CancellableContinuation<?> $this$update, Future<?> future) {
        $this$update.addCancelHandler((CancelHandler) new InverseBindingAdapter(future));
    }

}
