/*
 * Forwards each result to a ResultListener by posting the call onto the executor inherited from
 * ExecutorCallback, so the listener runs on whatever thread that executor chooses.
 */
package o;

import java.util.concurrent.Executor;

public class ExecutingCallback<TResult> extends ExecutorCallback<TResult> {

    private final ResultListener<TResult> callback;

    public ExecutingCallback(Executor executor, ResultListener<TResult> callback) {
        super(executor);
        this.callback = callback;
    }

    @Override
    void onResult(final TResult result) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                callback.onResult(result);
            }
        });
    }
}
