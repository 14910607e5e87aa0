/*
 * Single-method contract for attaching a SingleObserver to a one-value source.
 */
package o;

@FunctionalInterface
public interface SingleSource<T> {
    void subscribe(final SingleObserver<? super T> singleObserver);
}
