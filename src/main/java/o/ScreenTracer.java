package o;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** The traces of the screens' loads: a trace runs from startTrace to stopTrace of its screen name; one for the process. */
public final class ScreenTracer {
    private static final ScreenTracer INSTANCE = new ScreenTracer();

    private final Map<String, Long> started = new ConcurrentHashMap<>();

    private ScreenTracer() {
    }

    public static ScreenTracer getInstance() {
        return INSTANCE;
    }

    public void startTrace(String screenName) {
        started.put(screenName, System.currentTimeMillis());
    }

    public void stopTrace(String screenName) {
        started.remove(screenName);
    }
}
