package o;

/** Transformer that a TransformingAdapter holds (o/TransformingAdapter). */
public interface Transformer<T> {
}
