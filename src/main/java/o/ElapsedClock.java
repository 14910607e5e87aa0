/*
 * Supplies one shared TimeSource whose now() reads SystemClock.elapsedRealtime, the milliseconds
 * since boot, which keep counting through deep sleep.
 */
package o;

import android.os.SystemClock;

public class ElapsedClock extends TimeSource {
    private static final ElapsedClock INSTANCE = new ElapsedClock();

    private ElapsedClock() {
    }

    public static ElapsedClock getInstance() {
        return INSTANCE;
    }

    @Override
    public long now() {
        return SystemClock.elapsedRealtime();
    }
}
