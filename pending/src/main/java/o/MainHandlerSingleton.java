package o;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Callable;

public final class MainHandlerSingleton {
    /**
     * The default scheduler is handed to SchedulerHooks.initMainScheduler as a Callable. The
     * holder class loads only if that Callable is called.
     */
    private static final TaskScheduler sInstance = SchedulerHooks.initMainScheduler(new Callable<TaskScheduler>() {
        public TaskScheduler loadInstance() throws Exception {
            return InstanceHolder.INSTANCE;
        }

        @Override
        public TaskScheduler call() throws Exception {
            return loadInstance();
        }
    });

    // Created lazily when the holder class is first loaded
    static final class InstanceHolder {
        /**
         * The handler is bound to the main looper.
         */
        static final TaskScheduler INSTANCE = new HandlerTaskScheduler(new Handler(Looper.getMainLooper()));
    }

    public static TaskScheduler getInstance() {
        // Every call passes the stored scheduler through SchedulerHooks.onMainScheduler rather
        // than returning it directly.
        return SchedulerHooks.onMainScheduler(sInstance);
    }
}
