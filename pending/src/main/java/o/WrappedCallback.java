/*
 * Defines an abstract context element bound to one fixed key, and forwards fold, lookup, key
 * removal and combination to the shared Defaults helpers, passing itself as the receiver.
 */
package o;

public abstract class WrappedCallback implements KeyedContext.Element {
    private final KeyedContext.Key<?> key;

    public WrappedCallback(KeyedContext.Key<?> key) {
        // A null key fails here, before assignment, so getKey never returns null.
        Checks.checkParameterNotNull(key, "key");
        this.key = key;
    }

    @Override
    public <R> R fold(R initial, FoldOperation<? super R, ? super KeyedContext.Element, ? extends R> operation) {
        return Defaults.fold(this, initial, operation);
    }

    @Override
    public <E extends KeyedContext.Element> E get(KeyedContext.Key<E> key) {
        return Defaults.get(this, key);
    }

    @Override
    public KeyedContext minusKey(KeyedContext.Key<?> key) {
        return Defaults.minusKey(this, key);
    }

    @Override
    public KeyedContext plus(KeyedContext context) {
        return Defaults.plus(this, context);
    }

    @Override
    public KeyedContext.Key<?> getKey() {
        return this.key;
    }
}
