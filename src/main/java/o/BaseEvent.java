/*
 * Abstract base that combines InverseBindingMethod with the EventContract interface and adds no
 * members of its own.
 */
package o;

public abstract class BaseEvent
    extends InverseBindingMethod
    implements EventContract {

}
