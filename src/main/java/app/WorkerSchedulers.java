package app;

import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

/** Hands out the io scheduler (RxJava's cached worker pool for blocking work), under the names this package's callers use. */
public final class WorkerSchedulers {
    private WorkerSchedulers() {
    }

    public static Scheduler background() {
        return Schedulers.io();
    }
}
