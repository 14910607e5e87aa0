/*
 * Exposes a single value of type T through a parameterless get.
 */
package o;

public interface ValueHolder<T>
{
    T get();
}
