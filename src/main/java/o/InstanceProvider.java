package o;

/** Hands out an instance (o.InstanceHolder). */
public interface InstanceProvider<T> {
    T get();
}
