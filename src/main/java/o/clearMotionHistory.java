package o;

/** Range of comparable values that can be empty (o/Openable). */
public interface clearMotionHistory<T extends Comparable<? super T>> {
    boolean isEmpty();
}
