package o;

/** Rank of a Ranked operation: lower values come first (o/Ranked). */
public interface Rank<T> {
    long value();
}
