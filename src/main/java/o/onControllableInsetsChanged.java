package o;

import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

/** Hands out the io scheduler (RxJava's cached worker pool for blocking work), under the name its callers use. */
public final class onControllableInsetsChanged {
    private onControllableInsetsChanged() {
    }

    public static Scheduler values() {
        return Schedulers.io();
    }
}
