package o;

/** A loaded resource. */
public interface LoadedResource<T> {
    T get();
}
