package o;

/** The configuration of an o.HandlerBinding. */
public interface BindingConfig {
}
