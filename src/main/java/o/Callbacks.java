package o;

/** Observers and listeners that take a value (o.NoOpDividerObserver, o.NoOpErrorObserver, o.NoOpValueListener, o.StaticLayoutMeasurer ignore it). */
public final class Callbacks {
    private Callbacks() {
    }

    public interface Observer {
        void onNext(Object value);
    }

    public interface ValueListener {
        void onValue(Object value);
    }

    public interface Listener {
        void onChanged(Object value);
    }
}
