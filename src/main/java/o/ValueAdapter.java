package o;

/** Adapter of a TypedProperty's type (o/TypedProperty). */
public interface ValueAdapter<T> {
}
