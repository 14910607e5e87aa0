/*
 * A Runnable whose run method does nothing at all.
 */
package o;

public final class NoOpRunnable implements Runnable {
    @Override // java.lang.Runnable
    public final void run() {
    }
}
