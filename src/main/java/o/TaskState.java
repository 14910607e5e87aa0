/*
 * Exposes cancellation together with pending, running and cancelled queries on a task.
 */
package o;

public interface TaskState {
    void cancel();

    boolean isCancelled();

    boolean isPending();

    boolean isRunning();
}
