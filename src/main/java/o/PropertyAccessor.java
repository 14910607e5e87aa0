/*
 * Gets and sets a value V on a receiver T for a Kotlin property.
 */
package o;

import kotlin.reflect.KProperty;

public interface PropertyAccessor<T, V> {
    V getValue(T t, KProperty<?> property);

    void setValue(T t, KProperty<?> property, V v);
}
