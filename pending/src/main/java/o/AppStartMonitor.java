/*
 * Measures app start by timestamping the first activity's create, start and resume callbacks, then
 * logging one app start trace with three subtraces. getInstance builds one shared instance, and
 * registerLifecycleCallbacks attaches it to the Application so the callbacks arrive. Each timer is
 * set at most once. The first resume is the end point: it fixes the clock and session, hands trace
 * building to the executor, and detaches the callbacks. A first create later than one minute after
 * the FirebasePerfProvider.values() clock sets appStartLimitExceeded, which stops start and resume
 * from recording.
 */
package o;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.google.firebase.perf.provider.FirebasePerfProvider;
import com.google.firebase.perf.session.PerfSession;
import com.google.firebase.perf.util.Constants;
import com.google.firebase.perf.util.Timer;
import com.google.firebase.perf.v1.ApplicationProcessState;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class AppStartMonitor implements Application.ActivityLifecycleCallbacks {
  /**
   * True while attached to the Application; it stops double registration and is cleared by
   * unregister.
   */
  private boolean registered = false;
  /**
   * Set when the first create comes too late; start and resume then record nothing, so no trace is
   * scheduled.
   */
  private boolean appStartLimitExceeded = false;
  /**
   * Null until the first resume; logAppStartTrace reads it through getClock, and the task is only
   * submitted after it is assigned.
   */
  private Timer clock = null;
  private Timer onCreateTimer = null;
  private Timer onStartTimer = null;
  private Timer onResumeTimer = null;
  /**
   * Set only by DisableTask; once true, none of the timers is recorded.
   */
  private boolean disabled = false;
  /**
   * One minute in microseconds; a first create whose elapsed value exceeds it is not timed as an
   * app start.
   */
  private static final long SHORTEST_APP_START_MICROS = TimeUnit.MINUTES.toMicros(1L);
  private final DatabaseUtilsCompat transport;
  private final SQLiteDatabaseKt timerFactory;
  /**
   * Volatile so that the double-checked locking in getInstance never hands another thread a partly
   * built instance.
   */
  private static volatile AppStartMonitor instance;
  private Context appContext;
  /**
   * Static but assigned by every constructor call, so the executor passed last is the one the
   * resume callback uses.
   */
  private static ExecutorService executor;
  private PerfSession perfSession;

  /**
   * When run before any activity was created, it disables the monitor so no later callback records
   * a timer.
   */
  public static class DisableTask implements Runnable {
    private final AppStartMonitor owner;

    public DisableTask(AppStartMonitor owner) {
      this.owner = owner;
    }

    @Override
    public void run() {
      if (owner.onCreateTimer == null) {
        owner.disabled = true;
      }
    }


  }

  
  /**
   * Takes its collaborators directly; getInstance supplies the default transport, timer factory
   * and executor.
   */
  AppStartMonitor(DatabaseUtilsCompat transport, SQLiteDatabaseKt timerFactory,
      ExecutorService executor) {
    this.transport = transport;
    this.timerFactory = timerFactory;
    this.executor = executor;
  }

  /**
   * Fast path without locking once the instance exists; otherwise builds it with the default
   * transport and a new SQLiteDatabaseKt.
   */
  public static AppStartMonitor getInstance() {
    if (instance != null) {
      return instance;
    }
    return getInstance(
        DatabaseUtilsCompat.getInstance(),
        new SQLiteDatabaseKt());
  }

  
  static AppStartMonitor getInstance(DatabaseUtilsCompat transport,
      SQLiteDatabaseKt timerFactory) {
    // The second null check inside the lock stops two racing threads from each building an
    // instance. The pool has no core threads, at most one worker and a queue of one, so at most
    // one trace task runs and one waits; under the default policy any further task is rejected.
    if (instance == null) {
      synchronized (AppStartMonitor.class) {
        if (instance == null) {
          instance = new AppStartMonitor(
              transport,
              timerFactory,
              new ThreadPoolExecutor(
                  /* corePoolSize= */ 0,
                  /* maxPoolSize= */ 1,
                  /* keepAliveTime= */ 10L + SHORTEST_APP_START_MICROS,
                  TimeUnit.SECONDS,
                  new LinkedBlockingQueue<Runnable>(1)));
        }
      }
    }

    return instance;
  }

  /**
   * Does nothing if already registered. If the application context is not an Application,
   * registered stays false, so a later call can try again.
   */
  public void registerLifecycleCallbacks(Context context) {
    synchronized (this) {
      if (registered) {
        return;
      }

      Context appContext = context.getApplicationContext();
      if (appContext instanceof Application) {
        ((Application) appContext).registerActivityLifecycleCallbacks(this);
        registered = true;
        this.appContext = appContext;
      }
    }
  }

  
  public void unregister() {
    synchronized (this) {
      // registered can only be true after registration saved appContext, so the cast uses the same
      // Application.
      if (registered) {
        ((Application) appContext).unregisterActivityLifecycleCallbacks(this);
        registered = false;
      }
    }
  }

  @Override
  public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    synchronized (this) {
      // Only the first create seen by this instance is timed.
      if (!disabled && onCreateTimer == null) {
        WeakReference<Activity> activityWeakReference = new WeakReference<>(activity);
        onCreateTimer = timerFactory.getTime();

        // A first activity created long after process start is not treated as an app start.
        if (FirebasePerfProvider.values().values(onCreateTimer)
            > SHORTEST_APP_START_MICROS) {
          appStartLimitExceeded = true;
        }
      }
    }
  }

  @Override
  public void onActivityStarted(Activity activity) {
    synchronized (this) {
      if (!disabled && onStartTimer == null && !appStartLimitExceeded) {
        onStartTimer = timerFactory.getTime();
      }
    }
  }

  @Override
  public void onActivityResumed(Activity activity) {
    synchronized (this) {
      // Only the first resume proceeds, and only if the monitor is not disabled and the create was
      // not too late.
      if (disabled || onResumeTimer != null || appStartLimitExceeded) {
        return;
      }
      WeakReference<Activity> activityWeakReference = new WeakReference<>(activity);
      onResumeTimer = timerFactory.getTime();

      // The clock is fixed here, before the task is submitted, so the task reads a set clock.
      clock = FirebasePerfProvider.values();
      perfSession = PerfSessionManager.getInstance().getPerfSession();

      PerfLogger.getInstance();
      clock.values(onResumeTimer);
      // The trace is built and sent on the executor thread, off the lifecycle callback.
      executor.execute(
          () -> logAppStartTrace()
      );

      // After the first resume there is nothing left to time, so the callbacks are detached.
      if (registered) {
        unregister();
      }
    }
  }

  /**
   * Each phase runs from the previous mark to the next: create from the clock to onCreateTimer,
   * start from onCreateTimer to onStartTimer, resume from onStartTimer to onResumeTimer. The whole
   * trace spans the clock to onResumeTimer. It needs onCreateTimer and onStartTimer set before the
   * resume that scheduled it.
   */
  private void logAppStartTrace() {
    TraceRecord.Builder appStartTrace = TraceRecord.newBuilder()
            .setName(Constants.TraceNames.APP_START_TRACE_NAME.toString())
            .setClientStartTimeUs(getClock().values())
            .setDurationUs(getClock().values(onResumeTimer));

    TraceRecord onCreateTrace = (TraceRecord) TraceRecord.newBuilder()
        .setName(Constants.TraceNames.ON_CREATE_TRACE_NAME.toString())
        .setClientStartTimeUs(getClock().values())
        .setDurationUs(getClock().values(onCreateTimer))
            .build();

    TraceRecord.Builder onStartTrace = TraceRecord.newBuilder()
            .setName(Constants.TraceNames.ON_START_TRACE_NAME.toString())
            .setClientStartTimeUs(onCreateTimer.values())
            .setDurationUs(onCreateTimer.values(onStartTimer));

    TraceRecord.Builder onResumeTrace = TraceRecord.newBuilder()
            .setName(Constants.TraceNames.ON_RESUME_TRACE_NAME.toString())
            .setClientStartTimeUs(onStartTimer.values())
            .setDurationUs(onStartTimer.values(onResumeTimer));

    // Subtraces go in phase order: create, start, resume.
    List<TraceRecord> subtraces = new ArrayList<>(3);
    subtraces.add(onCreateTrace);
    subtraces.add((TraceRecord) onStartTrace.build());
    subtraces.add((TraceRecord) onResumeTrace.build());

    appStartTrace.addAllSubtraces(subtraces);
    // Attaches the session captured at resume time, not whichever session is current when the task
    // runs.
    appStartTrace.addPerfSessions(perfSession.InstrumentAction());
    transport.logTrace(
            (TraceRecord) appStartTrace.build(),
            ApplicationProcessState.FOREGROUND_BACKGROUND);
  }

  @Override
  public void onActivityPaused(Activity activity) {}

  @Override
  public void onActivityStopped(Activity activity) {
    synchronized (this) {
    }
  }

  @Override
  public void onActivitySaveInstanceState(Activity activity, Bundle outState) {}

  @Override
  public void onActivityDestroyed(Activity activity) {}

  /**
   * Null until the first resume sets it.
   */
  Timer getClock() {
    return this.clock;
  }
}
