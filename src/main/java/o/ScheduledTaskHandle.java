/*
 * Wraps a ScheduledFuture behind TaskHandle. cancel interrupts the task if it is running and
 * always reports true, whatever the future's own cancel returns.
 */
package o;

import java.util.concurrent.ScheduledFuture;

public class ScheduledTaskHandle implements TaskHandle {
    private ScheduledFuture<?> future;

    public ScheduledTaskHandle(ScheduledFuture<?> future) {
        this.future = future;
    }

    @Override
    public boolean cancel() {
        future.cancel(true);
        return true;
    }

}
