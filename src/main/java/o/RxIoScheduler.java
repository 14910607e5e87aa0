package o;

import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

/** Hands out the io scheduler (RxJava's cached worker pool for blocking work), under the name its callers use. */
public final class RxIoScheduler {
    private RxIoScheduler() {
    }

    public static Scheduler io() {
        return Schedulers.io();
    }
}
