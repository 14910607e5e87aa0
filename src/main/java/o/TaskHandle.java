package o;

/** Handle of a scheduled task (o/ScheduledTaskHandle). */
public interface TaskHandle {
    boolean cancel();
}
