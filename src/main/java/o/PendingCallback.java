package o;

/** A callback waiting in an o.CallbackRegistry. */
public interface PendingCallback {
}
