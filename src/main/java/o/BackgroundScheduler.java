package o;

import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

/** Hands out the io scheduler (RxJava's cached worker pool for blocking work), under the names this package's callers use. */
public final class BackgroundScheduler {
    private BackgroundScheduler() {
    }

    public static Scheduler get() {
        return Schedulers.io();
    }

    public static Scheduler io() {
        return Schedulers.io();
    }
}
