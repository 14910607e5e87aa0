package o;

/** Told of a cancellation with its cause (may be null). */
public interface CancelHandler {
    void onCancel(Throwable cause);
}
