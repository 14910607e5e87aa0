package o;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;

/** Hands out the main-thread scheduler (RxAndroid's main looper), under the name its callers use. */
public final class PathInterpolatorCompat$Api21Impl {
    private PathInterpolatorCompat$Api21Impl() {
    }

    public static Scheduler InstrumentAction() {
        return AndroidSchedulers.mainThread();
    }
}
