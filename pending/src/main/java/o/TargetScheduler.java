package o;

/**
 * Schedules a target with a retry count, and optionally a fatal flag.
 */
public interface TargetScheduler {

  void schedule(ScheduleTarget attachInfo, int retryCount);

  void schedule(ScheduleTarget attachInfo, int retryCount, boolean fatal);
}
