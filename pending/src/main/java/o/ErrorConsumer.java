/*
 * Adapts a completion callback to a select clause: invoke casts its argument to Throwable and
 * calls onCompletion, which launches onResult with the target's completion and ignores the cause.
 */
package o;

final class ErrorConsumer<R> extends CompletionListener {
    private final SelectTarget<R> continuation;
    private final ResultFunction<ResultCallback<? super R>, Object> onResult;

    @Override
    public Object invoke(Object obj) {
        onCompletion((Throwable) obj);
        return UnitValue.INSTANCE;
    }

    public ErrorConsumer(SelectTarget<? super R> target, ResultFunction<? super ResultCallback<? super R>, ? extends Object> resultFunction) {
        this.continuation = (SelectTarget<R>) target;
        this.onResult = (ResultFunction) resultFunction;
    }

    @Override
    public void onCompletion(Throwable cause) {
        // When tryClaim fails, nothing is launched.
        if (this.continuation.tryClaim()) {
            Launcher.startCancellable(this.onResult, this.continuation.completion());
        }
    }
}
