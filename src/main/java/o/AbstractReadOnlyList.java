package o;

/** Read-only list whose size comes from getSize (o/ReadOnlyListWrapper); writes throw UnsupportedOperationException. */
public abstract class AbstractReadOnlyList<T> extends java.util.AbstractList<T> {
    public abstract int getSize();

    @Override
    public final int size() {
        return getSize();
    }
}
