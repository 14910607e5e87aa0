package o;

/** The owner of an o.HandlerBinding. */
public interface BindingOwner {
}
