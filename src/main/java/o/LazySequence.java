package o;

/** Sequence that answers an iterator over its elements (o/OnceSequence). */
public interface LazySequence<T> {
    java.util.Iterator<T> iterator();
}
