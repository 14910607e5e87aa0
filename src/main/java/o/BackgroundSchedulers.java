package o;

import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

/** Hands out the io scheduler (RxJava's cached worker pool for blocking work), under the names this package's callers use. */
public final class BackgroundSchedulers {
    private BackgroundSchedulers() {
    }

    public static Scheduler background() {
        return Schedulers.io();
    }

    public static Scheduler io() {
        return Schedulers.io();
    }
}
