package o;

import java.util.LinkedHashMap;
import java.util.Map;

/** Keeps the time (ms) at which each impression key was last recorded (o.ImpressionState). */
public final class ImpressionRecorder {
    private static final Map<String, Long> recorded = new LinkedHashMap<>();

    private ImpressionRecorder() {
    }

    public static synchronized void record(String key, long timeMillis) {
        recorded.put(key, timeMillis);
    }
}
