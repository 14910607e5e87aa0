/*
 * Adds an open-state query to clearMotionHistory over comparable elements.
 */
package o;

public interface Openable<T extends Comparable<? super T>> extends clearMotionHistory<T> {
    boolean isOpen();

    @Override
    boolean isEmpty();
}
