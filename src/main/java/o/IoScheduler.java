package o;

import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

/** Hands out the io scheduler (RxJava's cached worker pool for blocking work), under the names this package's callers use. */
public final class IoScheduler {
    private IoScheduler() {
    }

    public static Scheduler get() {
        return Schedulers.io();
    }
}
