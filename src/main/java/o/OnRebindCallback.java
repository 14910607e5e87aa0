package o;

/** The callback that an o.ErrorFilterCallback wraps. */
public interface OnRebindCallback {
}
