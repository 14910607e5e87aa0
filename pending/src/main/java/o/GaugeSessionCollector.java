/*
 * Samples gauge and CPU readings for one performance session at a time and sends them as
 * GaugeRecord messages through the shared sender. startCollecting picks a period from config for
 * the process state, starts the collectors, and schedules send every twenty periods.
 * stopCollecting halts the collectors, cancels that schedule and schedules a final send. sessionId
 * and processState describe the active session, and a null sessionId means none. trySend sends
 * device details instead and needs init to have run first.
 */
package o;

import android.content.Context;

import com.google.firebase.perf.session.PerfSession;
import com.google.firebase.perf.util.Timer;
import com.google.firebase.perf.v1.ApplicationProcessState;

import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public class GaugeSessionCollector {
    /**
     * Built once in the static initializer; getInstance always returns this object.
     */
    private static final GaugeSessionCollector instance;

    private final ContextCompat<ScheduledExecutorService> executorProvider;
    private final DatabaseUtilsCompat sender;
    private final GaugeConfigResolver config;
    /**
     * Null until init; trySend returns false while it is null.
     */
    private DeviceMetadataReader contextHolder;
    private final ContextCompat<GaugeReadingCollector> gaugeManager;
    private final ContextCompat<CpuReadingCollector> cpuCollector;
    /**
     * Handle of the repeating send; cancelled by stopCollecting so no periodic sends follow.
     */
    private ScheduledFuture scheduledFuture = null;
    private String sessionId = null;
    private ApplicationProcessState processState = ApplicationProcessState.APPLICATION_PROCESS_STATE_UNKNOWN;

    static {
        PerfLogger.getInstance();
        instance = new GaugeSessionCollector();
    }

    GaugeSessionCollector(ContextCompat<ScheduledExecutorService> executorProvider, DatabaseUtilsCompat sender, GaugeConfigResolver config, DeviceMetadataReader contextHolder, ContextCompat<GaugeReadingCollector> gaugeManagerProvider, ContextCompat<CpuReadingCollector> cpuCollectorProvider) {
        this.executorProvider = executorProvider;
        this.sender = sender;
        this.config = config;
        this.contextHolder = contextHolder;
        this.gaugeManager = gaugeManagerProvider;
        this.cpuCollector = cpuCollectorProvider;
    }

    /**
     * Default wiring with no device reader; init must be called before trySend can send.
     */
    private GaugeSessionCollector() {
        this(
                new ContextCompat<>(() -> Executors.newSingleThreadScheduledExecutor()),
                DatabaseUtilsCompat.getInstance(),
                GaugeConfigResolver.getInstance(),
                null,
                new ContextCompat<>(() -> new GaugeReadingCollector()),
                new ContextCompat<>(() -> new CpuReadingCollector())
        );
    }

    public void init(Context appContext) {
        this.contextHolder = new DeviceMetadataReader(appContext);
    }

    public static GaugeSessionCollector getInstance() {
        synchronized (GaugeSessionCollector.class) {
            return instance;
        }
    }

    /**
     * An active session is stopped first, so its readings are flushed under its own id. If no
     * collector starts, it returns before touching session state. Example: a 100 ms sampling
     * interval gives sends every 2000 ms, the first after 2000 ms.
     */
    public void startCollecting(PerfSession perfSession, ApplicationProcessState appState) {
        if (this.sessionId != null) {
            stopCollecting();
        }
        long samplingIntervalMs = getSamplePeriod(appState, perfSession.Instrument());
        if (samplingIntervalMs == -1) {
            return;
        }
        // The id is captured locally, so the scheduled task keeps sending under this session even
        // after sessionId changes.
        String sid = this.sessionId = perfSession.ah$b();
        this.processState = appState;
        
        try {
            ScheduledExecutorService executor = this.executorProvider.get();
            Runnable task = () -> send(sid, appState);
            // Collected readings are flushed once every twenty sampling intervals.
            long periodMs = 20 * samplingIntervalMs;
            this.scheduledFuture = executor.scheduleAtFixedRate(task, periodMs, periodMs, TimeUnit.MILLISECONDS);
        } catch (RejectedExecutionException e) {
            e.getMessage();
        }
    }

    /**
     * Starts each collector whose period is valid as a side effect. It returns the smaller of two
     * valid periods, the only valid one, or -1. Example: gauge 100 and CPU 50 give 50; gauge -1
     * and CPU 50 also give 50.
     */
    private long getSamplePeriod(ApplicationProcessState appState, Timer cardinality) {
        long sampleFrequencyHz = getGaugePeriod(appState);
        long gaugeSamplingPeriod = collectGauge(sampleFrequencyHz, cardinality) ? sampleFrequencyHz : -1L;
        long sampleFrequencyHz2 = getCpuPeriod(appState);
        long cpuSamplingPeriod = collectCpu(sampleFrequencyHz2, cardinality) ? sampleFrequencyHz2 : -1L;
        if (gaugeSamplingPeriod == -1) {
            return cpuSamplingPeriod;
        }
        if (cpuSamplingPeriod != -1) {
            gaugeSamplingPeriod = Math.min(gaugeSamplingPeriod, cpuSamplingPeriod);
        }
        return gaugeSamplingPeriod;
    }

    /**
     * Does nothing without an active session. The final send 20 ms later collects what was
     * buffered up to the stop, using the id and state read before they are cleared.
     */
    public void stopCollecting() {
        String sid = this.sessionId;
        if (sid == null) {
            return;
        }
        ApplicationProcessState appState = this.processState;
        this.gaugeManager.get().stopCollecting();
        this.cpuCollector.get().stopCollecting();
        if (this.scheduledFuture != null) {
            // false lets a send already in progress finish rather than interrupting it.
            this.scheduledFuture.cancel(false);
        }
        this.executorProvider.get().schedule(() -> send(sid, appState), 20L, TimeUnit.MILLISECONDS);
        this.sessionId = null;
        this.processState = ApplicationProcessState.APPLICATION_PROCESS_STATE_UNKNOWN;
    }

    void sendFromTask(String sid, ApplicationProcessState appState) {
        send(sid, appState);
    }

    /**
     * Drains both reading queues into one record; with empty queues the record still goes out,
     * carrying only the session id.
     */
    private void send(String sid, ApplicationProcessState appState) {
        GaugeRecord.Builder requestBuilder = GaugeRecord.newBuilder();
        while (!this.gaugeManager.get().readings.isEmpty()) {
            requestBuilder.addGaugeReading(this.gaugeManager.get().readings.poll());
        }
        while (!this.cpuCollector.get().readings.isEmpty()) {
            requestBuilder.addCpuReading(this.cpuCollector.get().readings.poll());
        }
        requestBuilder.setSessionId(sid);
        this.sender.logGauge((GaugeRecord) requestBuilder.build(), appState);
    }

    /**
     * Returns false only when init has not been called; otherwise one record with the device
     * details is sent.
     */
    public boolean trySend(String sessionId, ApplicationProcessState appState) {
        if (this.contextHolder == null) {
            return false;
        }
        GaugeRecord request = (GaugeRecord) GaugeRecord.newBuilder().setSessionId(sessionId).setDeviceInfo(buildRequest()).build();
        this.sender.logGauge(request, appState);
        return true;
    }

    private GaugeDeviceInfo buildRequest() {
        return (GaugeDeviceInfo) GaugeDeviceInfo.newBuilder().setProcessName(this.contextHolder.getProcessName()).setDeviceRamSizeKb(this.contextHolder.getDeviceRamSizeKb()).setMaxAppJavaHeapMemoryKb(this.contextHolder.getMaxAppJavaHeapMemoryKb()).setMaxEncouragedAppJavaHeapMemoryKb(this.contextHolder.getMaxEncouragedAppJavaHeapMemoryKb()).build();
    }

    /**
     * -1 means no valid period, so the gauge collector is not started.
     */
    private boolean collectGauge(long gaugePeriod, Timer sessionDeadline) {
        if (gaugePeriod == -1) {
            return false;
        }
        this.gaugeManager.get().startCollecting(gaugePeriod, sessionDeadline);
        return true;
    }

    /**
     * -1 means no valid period, so the CPU collector is not started.
     */
    private boolean collectCpu(long cpuPeriod, Timer sessionDeadline) {
        if (cpuPeriod == -1) {
            return false;
        }
        this.cpuCollector.get().startCollecting(cpuPeriod, sessionDeadline);
        return true;
    }

    /**
     * Takes a single sample from both collectors, separate from any periodic schedule.
     */
    public void collect(Timer sessionDeadline) {
        collect(this.gaugeManager.get(), this.cpuCollector.get(), sessionDeadline);
    }

    private static void collect(GaugeReadingCollector gaugeManager, CpuReadingCollector cpuCollector, Timer sessionDeadline) {
        gaugeManager.collectOnce(sessionDeadline);
        cpuCollector.collectOnce(sessionDeadline);
    }

    /**
     * Only foreground and background have configured periods. Any other state, or a value the
     * collector rejects, yields -1.
     */
    private long getGaugePeriod(ApplicationProcessState appState) {
        long samplePeriodMicros;
        switch (appState) {
            case FOREGROUND:
                samplePeriodMicros = this.config.getGaugeForegroundPeriod();
                break;
            case BACKGROUND:
                samplePeriodMicros = this.config.getGaugeBackgroundPeriod();
                break;
            default:
                samplePeriodMicros = -1L;
                break;
        }
        if (GaugeReadingCollector.isInvalidPeriod(samplePeriodMicros)) {
            return -1L;
        }
        return samplePeriodMicros;
    }

    /**
     * Same mapping as getGaugePeriod, but with the CPU settings and the CPU collector's validity
     * check.
     */
    private long getCpuPeriod(ApplicationProcessState appState) {
        long samplePeriodHz;
        switch (appState) {
            case FOREGROUND:
                samplePeriodHz = this.config.getCpuForegroundPeriod();
                break;
            case BACKGROUND:
                samplePeriodHz = this.config.getCpuBackgroundPeriod();
                break;
            default:
                samplePeriodHz = -1L;
                break;
        }
        if (CpuReadingCollector.isInvalidPeriod(samplePeriodHz)) {
            return -1L;
        }
        return samplePeriodHz;
    }

    static GaugeReadingCollector createGaugeManager() {
        return new GaugeReadingCollector();
    }
}
