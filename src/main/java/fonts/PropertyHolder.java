/*
 * Kotlin reflection type for a mutable property with two receivers; its setter is also a
 * three-argument function returning Unit.
 */
package fonts;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.reflect.KMutableProperty;
import kotlin.reflect.KProperty2;

public interface PropertyHolder<D, E, V> extends KProperty2<D, E, V>, KMutableProperty<V> {
  PropertyHolder.Setter<D, E, V> getSetter();

  interface Setter<D, E, V> extends KMutableProperty.Setter<V>,
      Function3<D, E, V, Unit> {}
}
