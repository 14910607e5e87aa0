package fonts;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;

/** The main-thread scheduler (RxAndroid's main looper) that view tickers observe on. */
public final class UiThreadScheduler {
    private UiThreadScheduler() {
    }

    public static Scheduler scheduler() {
        return AndroidSchedulers.mainThread();
    }
}
