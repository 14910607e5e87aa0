package o;

import java.util.Date;

public class TimeProvider implements ClockSource {
    @Override
    public double now() {
        // Wall-clock milliseconds since the epoch, returned as a double.
        return new Date().getTime();
    }

    /** Wall-clock milliseconds since the epoch (o.PromotionPresenter's event time). */
    public static long currentTimeMillis() {
        return System.currentTimeMillis();
    }
}
