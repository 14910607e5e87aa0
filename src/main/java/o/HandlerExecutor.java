package o;

import android.os.Handler;
import android.os.Looper;
import java.util.concurrent.Executor;

/** An executor that runs its tasks on a handler's thread (written from its subclass o.MainThreadExecutor). */
public class HandlerExecutor implements Executor {
    private final Handler handler;

    public HandlerExecutor(Handler handler) {
        this.handler = handler;
    }

    /** Whether the calling thread is the handler's. */
    protected boolean isOnExecutorThread() {
        return handler.getLooper() == Looper.myLooper();
    }

    @Override
    public void execute(Runnable runnable) {
        handler.post(runnable);
    }
}
