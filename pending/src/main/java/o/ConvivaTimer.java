/*
 * Runs repeating tasks on a two-thread scheduled pool and returns a handle for each one; shutdown
 * stops the pool and interrupts tasks that are running.
 */
package o;

import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class ConvivaTimer implements Scheduler {
    private ScheduledThreadPoolExecutor executor = null;

    public ConvivaTimer() {
        this.executor = new ScheduledThreadPoolExecutor(2, new NamedThreadFactory("ConvivaITimerInterface"));
    }

    @Override
    public ScheduledTask scheduleAtFixedRate(final Runnable runnable, final int n) {
        // The period n, in milliseconds, is also the initial delay, so the first run comes one
        // full period late; for example, n = 500 first fires at 500 ms.
        return new FutureTaskHandle(this.executor.scheduleAtFixedRate(runnable, n, n, TimeUnit.MILLISECONDS));
    }

    @Override
    public void shutdown() {
        final ScheduledThreadPoolExecutor executor = this.executor;
        if (executor != null) {
            executor.shutdownNow();
        }
    }
}
