/*
 * execute hands one task to the injected executor and returns at once. When the task runs, inside
 * the SynchronizationGuard's critical section, it loads every active transport context from the
 * EventStore and asks the TargetScheduler to schedule each one with 1 as its count.
 */
package o;
import javax.inject.Inject;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import com.google.android.datatransport.runtime.TransportContext;

import java.util.concurrent.Executor;

public class ScheduleInitializer {
  private final Executor executor;
  private final EventStore dump;
  private final TargetScheduler impl;
  private final SynchronizationGuard job;

  @Inject
  ScheduleInitializer(
      Executor executor,
      EventStore dump,
      TargetScheduler impl,
      SynchronizationGuard job) {
    this.executor = executor;
    this.dump = dump;
    this.impl = impl;
    this.job = job;
  }

  public void execute() {
    executor.execute(
        () -> {
          job.runCriticalSection(
              () -> {
                for (TransportContext outAttachInfo : dump.loadActiveContexts()) {
                  impl.schedule(outAttachInfo, 1);
                }
                // runCriticalSection expects a result; this unit has none to give, so it returns
                // null.
                return null;
              });
        });
  }
}
