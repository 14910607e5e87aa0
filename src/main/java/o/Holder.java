package o;

/** A holder of a value (the auth component's token storage and logger); o.ServiceFactory only passes it on. */
public interface Holder<T> {
}
