package o;

import android.os.Looper;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.concurrent.Callable;

public final class MainHandlerSingleton {
    /**
     * The default scheduler is handed to SchedulerHooks.onCallable as a Callable. The
     * holder class loads only if that Callable is called.
     */
    private static final Scheduler sInstance = SchedulerHooks.onCallable(new Callable<Scheduler>() {
        public Scheduler loadInstance() throws Exception {
            return InstanceHolder.INSTANCE;
        }

        @Override
        public Scheduler call() throws Exception {
            return loadInstance();
        }
    });

    // Created lazily when the holder class is first loaded
    static final class InstanceHolder {
        /**
         * The handler is bound to the main looper.
         */
        static final Scheduler INSTANCE = AndroidSchedulers.from(Looper.getMainLooper());
    }

    public static Scheduler getInstance() {
        // Every call passes the stored scheduler through SchedulerHooks.onSchedule rather
        // than returning it directly.
        return SchedulerHooks.onSchedule(sInstance);
    }
}
