/*
 * Callback told that an operation was cancelled, and whether a timeout caused it.
 */
package o;

public interface CancellationListener {
    void onCancelled(final boolean wasTimeout);
}
