/*
 * A generic holder exposing a value of type T and an isInitialized flag.
 */
package fonts;

public interface Lazy<T> {
    T getValue();
    boolean isInitialized();
}
