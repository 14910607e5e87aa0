package o;

/** Base of TypedProperty (o/TypedProperty), generic in its value type. */
public abstract class BaseProperty<R> {
}
