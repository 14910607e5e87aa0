package o;

/** Callback that NoOpListener implements without members (o/NoOpListener); it declares none that must be written. */
public interface AnimateChangeCallback {
}
