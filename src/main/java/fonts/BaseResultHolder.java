/*
 * Adds a type parameter K to the result holder and declares no members.
 */
package fonts;

public abstract class BaseResultHolder<K, T> extends ResultHolder<T> {
}
