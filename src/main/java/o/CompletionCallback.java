/*
 * Callback invoked with no arguments to signal that an operation finished.
 */
package o;

public interface CompletionCallback {
    void onComplete();
}
