/*
 * Contract for a resource that can be disposed and asked whether it has been.
 */
package shared;

public interface DisposableResource {
    boolean isDisposed();

    void dispose();
}
