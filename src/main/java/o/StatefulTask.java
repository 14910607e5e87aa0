/*
 * Lifecycle interface for a task that can be started, stopped, reset and queried about its state.
 */
package o;

public interface StatefulTask {
    boolean matches(StatefulTask other);

    boolean isDone();

    void onStop();

    boolean isActive();

    void reset();

    boolean isVisible();

    boolean isEnabled();

    void start();
}
