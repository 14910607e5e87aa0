package o;

/**
 * Abstract BaseProperty over R with a protected ValueAdapter over T for subclasses to assign.
 */
public abstract class TypedProperty<T, R> extends BaseProperty<R> {
    protected ValueAdapter<T> typeAdapter;
}
