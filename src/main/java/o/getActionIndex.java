package o;

/** Provider of one value (o/onProviderDisabled and the generated factories that implement it). */
public interface getActionIndex<T> {
    T get();
}
