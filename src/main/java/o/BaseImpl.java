package o;

/** Base of o.DefaultImpl. */
public abstract class BaseImpl {
}
