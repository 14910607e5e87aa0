/*
 * Throws IllegalStateException when RxJava's fail-on-non-blocking flag is on and either the
 * current thread is a NonBlockingThread or the onBeforeBlocking hook returns true; otherwise it
 * returns with no effect.
 */
package shared;

import io.reactivex.internal.schedulers.NonBlockingThread;
import io.reactivex.plugins.RxJavaPlugins;

public final class BlockingGuard {
    public static void assertNotBlocking() {
        if (RxJavaPlugins.isFailOnNonBlockingScheduler()) {
            Thread currentThread = Thread.currentThread();
            if ((currentThread instanceof NonBlockingThread) || RxJavaPlugins.onBeforeBlocking()) {
                throw new IllegalStateException(("Attempt to block on a Scheduler " + Thread.currentThread().getName() + " that doesn't support blocking operators as they may lead to deadlock"));
            }
        }
    }
}
