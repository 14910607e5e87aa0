package o;

/** The callback that an o.PropertyChangeRegistry$1 wraps. */
public interface OnRebindCallback {
}
