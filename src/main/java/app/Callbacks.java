package app;

/** Callbacks that take a result (app.EmptyCallback ignores it). */
public final class Callbacks {
    private Callbacks() {
    }

    public interface Callback {
        void onResult(Object value);
    }
}
