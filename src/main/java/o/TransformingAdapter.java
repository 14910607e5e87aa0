/*
 * Abstract BaseAdapter over U that keeps a Transformer of T for subclasses.
 */
package o;

public abstract class TransformingAdapter<T, U> extends BaseAdapter<U> {
    public final Transformer<T> transformer;

    public TransformingAdapter(Transformer<T> transformer) {
        this.transformer = transformer;
    }
}
