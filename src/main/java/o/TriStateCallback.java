package o;

/** The answer to a permission request: granted, denied, or denied for good (blocked). */
public interface TriStateCallback {
    void onGranted();

    void onDenied();

    void onBlocked();
}
