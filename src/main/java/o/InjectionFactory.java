package o;

/** Provider of one value (o/LocationListenerFactory and the generated factories that implement it). */
public interface InjectionFactory<T> {
    T get();

    /** Untyped entry point of the factories that override it; answers get(). */
    default Object values() {
        return get();
    }
}
