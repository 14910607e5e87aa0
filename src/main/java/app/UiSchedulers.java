package app;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;

/** Hands out the main-thread scheduler (RxAndroid's main looper), under the names this package's callers use. */
public final class UiSchedulers {
    private UiSchedulers() {
    }

    public static Scheduler main() {
        return AndroidSchedulers.mainThread();
    }
}
