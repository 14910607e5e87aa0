package fonts;

import io.reactivex.Observable;
import java.util.concurrent.TimeUnit;

/** Periodic ticks for view timers (RxJava 2's interval on the computation scheduler). */
public final class TickerSource {
    private TickerSource() {
    }

    public static Observable<Long> interval(long initialDelay, long period, TimeUnit unit) {
        return Observable.interval(initialDelay, period, unit);
    }
}
