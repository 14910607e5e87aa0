/*
 * Runnable that ignores both constructor arguments and does nothing when run.
 */
package o;

public final class ConnectivityManagerCompat$Api16Impl implements Runnable {
    public ConnectivityManagerCompat$Api16Impl(final TaskUtils utils, final Asynchrony asynchrony) {
    }

    @Override
    public final void run() {
    }
}
