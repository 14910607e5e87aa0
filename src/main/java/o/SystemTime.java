/*
 * Static pass-throughs to wall-clock time, the nanosecond timer and Android's uptime since boot.
 */
package o;

import android.os.SystemClock;

public class SystemTime {
    public static long currentTimeMillis() {
        return System.currentTimeMillis();
    }

    public static long nanoTime() {
        return System.nanoTime();
    }

    public static long uptimeMillis() {
        return SystemClock.uptimeMillis();
    }
}
