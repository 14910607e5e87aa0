package o;

/** Iterator over longs that answers unboxed values through nextLong (o/LongProgressionIterator). */
public abstract class PrimitiveLongIterator implements java.util.Iterator<Long> {
    public abstract long nextLong();

    @Override
    public final Long next() {
        return nextLong();
    }
}
