package common;

/** Told when the user cancels what was shown to them. */
public interface CancelListener {
    void onCancel();
}
