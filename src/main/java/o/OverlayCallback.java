/*
 * Typed callback contract that returns a value, accepts values and transforms them by action.
 */
package o;

public interface OverlayCallback<E> {
    Object get();

    void accept(E e);

    TransformResult transform(E e, TransformSpec.Action action);
}
