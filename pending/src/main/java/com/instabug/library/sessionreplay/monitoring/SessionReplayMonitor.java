/*
 * Coordinates session replay monitoring by following session start and end, availability changes
 * and disabling, and by relaying codes, errors, logs and configurations to the
 * MonitoringController. After construction, every call is queued on the executor under the key
 * "sr-monitor-exec", so enabled, currentSessionId and currentDirectory change only inside those
 * queued tasks. Starting a session while enabled points directoryFactory at the session id,
 * creates its span directory and asks the AnalyticsStore to start the matching span. Ending a
 * session detaches the span. Disabling, or turning availability off, shuts the store down and
 * deletes the directory.
 */
package com.instabug.library.sessionreplay.monitoring;

import com.instabug.library.internal.filestore.CreateDirectoryOperation;
import com.instabug.library.internal.filestore.CurrentSpanSelector;
import com.instabug.library.internal.filestore.DeleteOperation;
import com.instabug.library.internal.filestore.SpanOperationExecutor;
import com.instabug.library.internal.filestore.SpansDirectoryFactory;
import com.instabug.library.logscollection.GarbageCollector;
import com.instabug.library.sessionreplay.configurations.ReplayConfigurations;
import com.instabug.library.sessionreplay.model.SessionReplayLog;
import com.instabug.library.util.threading.OrderedExecutorService;

import o.Bindable;

public final class SessionReplayMonitor implements SRMonitor {
  private final MonitoringController loggingMonitor;
  private final SpansDirectoryFactory directoryFactory;
  private final OrderedExecutorService executor;
  private MonitoringDirectory currentDirectory;
  private boolean enabled;
  private final AnalyticsStore dataStore;
  private String currentSessionId;

  public SessionReplayMonitor(
      OrderedExecutorService executor,
      MonitoringController loggingMonitor,
      AnalyticsStore dataStore,
      SpansDirectoryFactory directoryFactory,
      ReplayConfigurations configurationsProvider,
      GarbageCollector garbageCollector) {
    this.executor = executor;
    this.loggingMonitor = loggingMonitor;
    this.dataStore = dataStore;
    this.directoryFactory = directoryFactory;
    // Read once here; afterwards only setAvailability changes it.
    enabled = configurationsProvider.isMonitoringAvailable();

    // Setup runs on the monitor executor instead of the constructing thread.
    executor.execute("sr-monitor-exec", () -> startMonitoring(this, garbageCollector));
  }

  private static final void startMonitoring(SessionReplayMonitor this$0, GarbageCollector garbageCollector) {
    MonitoringDirectory directory = (MonitoringDirectory) this$0.directoryFactory.invoke();
    if (directory != null) {
      this$0.currentDirectory = directory;
      // The returned Future is not awaited, so store initialization continues on the store's own
      // executor.
      this$0.dataStore.initialize(directory);
    }
    com.instabug.library.util.extenstions.LogExtensions.logDebug("[Monitoring] Invoking garbage collector", "IBG-SR");
    // Runs even when no directory was produced.
    garbageCollector.invoke();
  }

  @Override
  public void startSession(String sessionId) {
    executor.execute("sr-monitor-exec", () -> onNewSession(this, sessionId));
  }

  @Override
  public void endSession() {
    executor.execute("sr-monitor-exec", () -> onSessionEnded(this));
  }

  @Override
  public void setAvailability(boolean available) {
    executor.execute("sr-monitor-exec", () -> applyAvailability(this, available));
  }

  private final void handleConfigurationChange(boolean available) {
    com.instabug.library.util.extenstions.LogExtensions.logDebug(Bindable.$values("\n            [Monitoring] Handling configurations:\n            Current availability: " + this.enabled + "\n            New availability: " + available + "\n        "), "IBG-SR");
    // Only a real change acts. Enabling resumes monitoring for the session that is in progress, if
    // any; otherwise nothing happens until the next startSession. Disabling shuts everything down.
    if (available != this.enabled) {
      this.enabled = available;

      SessionReplayMonitor option = available ? this : null;

      if (option != null) {
        String sessionId = option.currentSessionId;
        if (sessionId != null) {
          option.initMonitoring(sessionId);
        }
      } else {
        shutdownMonitoring();
      }
    }
  }

  private final void shutdownMonitoring() {
    try {
      com.instabug.library.util.extenstions.LogExtensions.logDebug("[Monitoring] Shutting down monitoring components", "IBG-SR");
      loggingMonitor.shutdown();
      // Blocks until the store has deleted its spans before this directory is deleted.
      // Interruption or failure of the wait is rethrown unchecked.
      dataStore.shutdown().get();
      SpansDirectoryFactory factory = this.directoryFactory;
      // Clearing the span id first makes the rebuilt directory the one without a span, and that
      // whole directory is then deleted.
      factory.setCurrentSpanId(null);
      MonitoringDirectory directory = (MonitoringDirectory) factory.invoke();
      currentDirectory = directory;
      if (directory != null) {
        new DeleteOperation().performOn(directory);
      }
    } catch (Throwable error) {
      throw sneakyThrow(error);
    }
  }

  @Override
  public void disable() {
    executor.execute("sr-monitor-exec", () -> disable(this));
  }

  @Override
  public void forwardCode(int code) {
    executor.execute("sr-monitor-exec", () -> forwardCode(this, code));
  }

  @Override
  public void reportError(Throwable error) {
    executor.execute("sr-monitor-exec", () -> forwardError(this, error));
  }

  @Override
  public void logEvent(SessionReplayLog log, int code) {
    executor.execute("sr-monitor-exec", () -> forwardLog(this, log, code));
  }

  @Override
  public void applyConfigurations(SessionReplayFeatureCodes configurations) {
    executor.execute("sr-monitor-exec", () -> forwardConfigurations(this, configurations));
  }

  @Override
  public void cleanse() {
    executor.execute("sr-monitor-exec", () -> cleanseData(this));
  }

  private static final void forwardConfigurations(SessionReplayMonitor this$0, SessionReplayFeatureCodes configurations) {
    this$0.loggingMonitor.onConfigurationsChanged(configurations);
  }

  private static final void cleanseData(SessionReplayMonitor this$0) {
    com.instabug.library.util.extenstions.LogExtensions.logDebug("[Monitoring] Cleansing monitoring data", "IBG-SR");
    // The returned Future is not awaited.
    this$0.dataStore.cleanse();
  }

  private static final void applyAvailability(SessionReplayMonitor this$0, boolean available) {
    this$0.handleConfigurationChange(available);
  }

  private static final void onNewSession(SessionReplayMonitor this$0, String sessionId) {
    // The id is kept even when monitoring is disabled, so a later enable through setAvailability
    // can resume this session.
    this$0.currentSessionId = sessionId;
    com.instabug.library.util.extenstions.LogExtensions.logDebug("[Monitoring] New session " + sessionId + " started", "IBG-SR");

    SessionReplayMonitor option = this$0.enabled ? this$0 : null;
    if (option != null) {
      option.initMonitoring(sessionId);
    }
  }

  private final void initMonitoring(String sessionId) {
    com.instabug.library.util.extenstions.LogExtensions.logDebug("[Monitoring] Initializing monitoring components", "IBG-SR");
    SpansDirectoryFactory factory = this.directoryFactory;
    factory.setCurrentSpanId(sessionId);
    // The span id is set before invoke() so the directory, the controller and the store all refer
    // to this session.
    this.currentDirectory = (MonitoringDirectory) factory.invoke();
    loggingMonitor.onSpanStarted(sessionId);
    MonitoringDirectory directory = this.currentDirectory;
    if (directory == null) {
      // This check runs after the controller has already been told the span started.
      throw new IllegalArgumentException("Required value was null.");
    }
    // The span directory is created here, before the store is asked to create the span's file
    // inside it.
    new SpanOperationExecutor(new CreateDirectoryOperation())
        .withSelector(new CurrentSpanSelector())
        .execute(directory);
    dataStore.startSpan(sessionId);
  }

  private static final void onSessionEnded(SessionReplayMonitor this$0) {
    com.instabug.library.util.extenstions.LogExtensions.logDebug("[Monitoring] Session ended", "IBG-SR");
    this$0.currentSessionId = null;

    SessionReplayMonitor it = this$0.enabled ? this$0 : null;
    if (it != null) {
      // Detaches from the ended session without deleting its data, so the garbage collector or
      // retrieval can still reach it.
      it.directoryFactory.setCurrentSpanId(null);
      it.currentDirectory = (MonitoringDirectory) it.directoryFactory.invoke();
      it.dataStore.endCurrentSpan();
      it.loggingMonitor.shutdown();
    }
  }

  private static final void forwardLog(SessionReplayMonitor this$0, SessionReplayLog log, int code) {
    this$0.loggingMonitor.trackLog(log, code);
  }

  private static final void disable(SessionReplayMonitor this$0) {
    com.instabug.library.util.extenstions.LogExtensions.logDebug("[Monitoring] SR got disabled", "IBG-SR");
    // Clearing the id first means a later availability change finds no session to resume. Shutdown
    // runs whatever enabled is, and enabled itself is left as is.
    this$0.currentSessionId = null;
    this$0.shutdownMonitoring();
  }

  private static final void forwardCode(SessionReplayMonitor this$0, int code) {
    this$0.loggingMonitor.trackCode(code);
  }

  private static final void forwardError(SessionReplayMonitor this$0, Throwable error) {
    this$0.loggingMonitor.trackError(error);
  }

  // Rethrows checked exceptions without declaring them
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
