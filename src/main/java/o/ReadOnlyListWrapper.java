package o;

import java.util.List;

/**
 * Read only view of a list.
 *
 * @param <T> the value type
 */
class ReadOnlyListWrapper<T> extends AbstractReadOnlyList<T> {

    /**
     * The wrapped delegate
     */
    private final List<T> delegate;

    /**
     * Wraps the supplied delegate.
     *
     * @param delegate the delegate to wrap
     */
    public ReadOnlyListWrapper(final List<? extends T> delegate) {
        super();
        // The unchecked cast holds because the wrapper only reads; the delegate is not copied, so
        // its changes show through.
        this.delegate = (List<T>) delegate;
    }

    @Override
    public T get(final int index) {
        // The requested index passes through ReverseIndex.elementIndex before the delegate lookup.
        return delegate.get(ReverseIndex.elementIndex((List) this, index));
    }

    @Override
    public int getSize() {
        return delegate.size();
    }

}
