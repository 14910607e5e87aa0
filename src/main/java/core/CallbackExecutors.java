/*
 * Supplies two shared executors for callbacks. The first hands each task to the main-thread
 * executor singleton, and the second runs it right away on the calling thread.
 */
package core;

import o.MainThreadExecutor;

import java.util.concurrent.Executor;

public final class CallbackExecutors {
    private static final Executor MAIN_THREAD = new Executor() {

        @Override
        public void execute(Runnable runnable) {
            MainThreadExecutor.getInstance().execute(runnable);
        }
    };
    private static final Executor DIRECT = new Executor() {

        @Override
        public void execute(Runnable runnable) {
            // The task runs synchronously, so any exception it throws reaches whoever called
            // execute.
            runnable.run();
        }
    };

    public static Executor mainThread() {
        return MAIN_THREAD;
    }

    public static Executor direct() {
        return DIRECT;
    }
}
