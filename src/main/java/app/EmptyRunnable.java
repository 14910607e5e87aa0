/*
 * A Runnable that ignores its constructor arguments and does nothing when run.
 */
package app;

import com.google.android.play.core.install.InstallState;

public final class EmptyRunnable implements Runnable {
    public EmptyRunnable(InstallState installState,
            InstallStatusChecker checkInstallStatusRunnable) {}

    @Override
    public final void run() {}
}
