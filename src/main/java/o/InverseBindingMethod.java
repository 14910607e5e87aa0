package o;

/** Base of o.BaseEvent. */
public abstract class InverseBindingMethod {
}
