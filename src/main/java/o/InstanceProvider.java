package o;

/** Hands out an instance (o.InstanceHolder, o.EventsDependencyProvider). */
public interface InstanceProvider<T> {
    T get();
}
