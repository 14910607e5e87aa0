package fonts;

import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

/** Hands out the io scheduler (RxJava's cached worker pool for blocking work), under the names this package's callers use. */
public final class WorkSchedulers {
    private WorkSchedulers() {
    }

    public static Scheduler background() {
        return Schedulers.io();
    }
}
