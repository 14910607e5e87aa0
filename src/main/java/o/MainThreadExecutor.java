/*
 * Executor bound to the main looper, created lazily as one shared instance; a task submitted from
 * the main thread runs at once, and any other task is posted through the handler.
 */
package o;

import android.os.Handler;
import android.os.Looper;

public class MainThreadExecutor extends HandlerExecutor {
    private static MainThreadExecutor instance;

    private MainThreadExecutor() {
        super(new Handler(Looper.getMainLooper()));
    }

    public static MainThreadExecutor getInstance() {
        if (instance == null) {
            instance = new MainThreadExecutor();
        }
        return instance;
    }

    @Override
    public void execute(Runnable runnable) {
        if (isOnExecutorThread()) {
            runnable.run();
        } else {
            super.execute(runnable);
        }
    }
}
