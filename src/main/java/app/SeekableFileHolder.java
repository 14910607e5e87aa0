/*
 * Holds a HeldValue inside a ValueBox and bases clone, equals and hashCode on that box. Two
 * holders are equal exactly when their boxes are equal.
 */
package app;

public class SeekableFileHolder implements Copyable {
    /**
     * This field is package-private and final; the holder never replaces its box.
     */
    final ValueBox delegate;

    public SeekableFileHolder(HeldValue delegate) {
        this.delegate = ValueBox.of(delegate);
    }

    // Wraps a copy of the held value in a new holder.
    @Override
    public Object clone() {
        // The cast requires copyValue to return a HeldValue; any other object throws
        // ClassCastException.
        return new SeekableFileHolder((HeldValue) this.delegate.copyValue());
    }

    @Override
    public boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof SeekableFileHolder)) {
            return false;
        }
        SeekableFileHolder seekableFileHolder = (SeekableFileHolder) o;
        return this.delegate.equals(seekableFileHolder.delegate);
    }

    @Override
    public int hashCode() {
        return this.delegate.hashCode();
    }
}
