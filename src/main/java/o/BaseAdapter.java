package o;

/** Base of o/TransformingAdapter, an adapter of values of type T. */
public abstract class BaseAdapter<T> {
}
