/*
 * Recycles Glide resources either inline or by posting them to a main-looper handler. Separately,
 * it hands plain runnables to RxJava's io scheduler.
 */
package o;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

class TaskRunner {
    private final Handler handler;
    private boolean running;

    /** Runs a task off the caller's thread, on RxJava's io scheduler (o.AppsFlyerTracker's event sends). */
    static void execute(Runnable task) {
        io.reactivex.schedulers.Schedulers.io().scheduleDirect(task);
    }

    void run(com.bumptech.glide.load.engine.Resource<?> task, boolean canPostpone) {
        synchronized (this) {
            // Recycling runs inline only when no recycle is in progress and postponing is not
            // allowed. A nested run reached from inside recycle sees running set and posts
            // instead.
            if (!running && !canPostpone) {
                running = true;
                task.recycle();
                running = false;
            } else {
                handler.obtainMessage(1, task)
                        .sendToTarget();
            }
        }
    }

    static final class TaskMessageCallback implements Handler.Callback {
        @Override
        public boolean handleMessage(Message msg) {
            // Only message code 1, as sent by run, is handled here.
            if (msg.what != 1) {
                return false;
            }

            ((com.bumptech.glide.load.engine.Resource<?>) msg.obj).recycle();
            return true;
        }

    }


    TaskRunner() {
        this.handler = new Handler(Looper.getMainLooper(), new TaskMessageCallback());
    }

}
