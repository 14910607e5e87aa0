package common;

/** Listeners that take a result (common.IgnoringCallback ignores it). */
public final class Callbacks {
    private Callbacks() {
    }

    public interface Listener {
        void onResult(Object result);
    }
}
