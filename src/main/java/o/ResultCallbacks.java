package o;

/** Callbacks that take a value (o.NoOpCallback ignores it). */
public final class ResultCallbacks {
    private ResultCallbacks() {
    }

    public interface Callback {
        void onValue(Object obj);
    }
}
