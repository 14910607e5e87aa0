package o;

/** Base of o.checkAndCastToBindingComponent. */
public abstract class findIncludeIndex {
}
