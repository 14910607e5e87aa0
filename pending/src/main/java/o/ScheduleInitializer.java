package o;

import java.util.concurrent.Executor;

public class ScheduleInitializer {
  private final Executor executor;
  private final TargetStore dump;
  private final TargetScheduler impl;
  private final SyncGuard job;

  @InjectConstructor
  ScheduleInitializer(
      Executor executor,
      TargetStore dump,
      TargetScheduler impl,
      SyncGuard job) {
    this.executor = executor;
    this.dump = dump;
    this.impl = impl;
    this.job = job;
  }

  /**
   * Returns at once. On the executor, and inside runGuarded, every active target is scheduled with
   * retryCount 1.
   */
  public void execute() {
    executor.execute(
        () -> {
          job.runGuarded(
              () -> {
                for (ScheduleTarget outAttachInfo : dump.getActiveTargets()) {
                  // The count is fixed at 1 for every target found at startup.
                  impl.schedule(outAttachInfo, 1);
                }
                return null;
              });
        });
  }
}
