package o;

/** A stream of values of type T, o.ObservableBase's base: a subclass says how an observer subscribes to it. */
public abstract class StreamSource<T> {
}
