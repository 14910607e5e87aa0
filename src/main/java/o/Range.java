package o;

/**
 * Describes a closed range over comparable values. Helpers supplies the shared logic: a value is
 * contained when start ≤ value ≤ end, both ends included, and the range counts as empty when start
 * is greater than end.
 */
public interface Range<T extends Comparable<? super T>> {
    public T getStart();

    public T getEndInclusive();

    boolean isEmpty();

    final class Helpers{
        
        public static <T extends Comparable<? super T>> boolean contains(Range<T> $this, T value) {
            ObjectsUtil.requireNonNull(value, "value");
            // Both ends are inclusive. For start 1 and end 5, the values 1 and 5 are contained,
            // and 6 is not.
            return value.compareTo($this.getStart()) >= 0 && value.compareTo($this.getEndInclusive()) <= 0;
        }

        public static <T extends Comparable<? super T>> boolean isEmptyRange(Range<T> $this) {
            // A range where start equals end holds one value and is not empty. It is empty only
            // when start > end.
            return $this.getStart().compareTo($this.getEndInclusive()) > 0;
        }
    }
}
