/*
 * Assembles Crashlytics report objects from app identity, OS and device readings, and from
 * captured throwables or ANR info. buildSessionReport joins the base from buildReportBase with a
 * session record of app, OS and device data. buildExceptionEvent and buildAnrEvent each pair an
 * execution part with a device-state part, and both parts get the same screen orientation, read
 * once per event. Exception events walk the cause chain recursively up to a depth limit and can
 * add every other live thread's stack, while ANR events pass the given ANR info on in place of
 * thread and exception lists. Every part comes from a fluent builder finished by its last call,
 * and the only state kept between calls is the final fields and the static ABI table.
 */
package o;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.text.TextUtils;

import com.google.firebase.crashlytics.internal.common.CommonUtils;
import com.google.firebase.crashlytics.internal.model.CrashlyticsReport;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class CrashReportFactory {
    /**
     * Formatted with Locale.US so the text doesn't vary with the device's default locale;
     * buildSession puts it into each session.
     */
    static final String SDK_VERSION_NAME = String.format(Locale.US, "Crashlytics Android SDK/%s", "18.3.1");
    /**
     * Keys are lowercase ABI names; the static block at the end fills the table once, and
     * afterwards only getCpuArchitecture reads it.
     */
    private static final Map<String, Integer> abiCodes = new HashMap();
    private final Context context;
    private final IdManager idManager;
    private final StackTraceProcessor stackTraceProcessor;
    private final AppData appData;

    public CrashReportFactory(final Context context, final IdManager idManager, final AppData appData,
            final StackTraceProcessor stackTraceProcessor) {
        this.context = context;
        this.idManager = idManager;
        this.appData = appData;
        this.stackTraceProcessor = stackTraceProcessor;
    }

    public CrashlyticsReport buildSessionReport(final String identifier, final long timestamp) {
        // Each call builds a new base and session, so device and OS values are read fresh every
        // time.
        return this.buildReportBase().InstrumentAction(this.buildSession(identifier, timestamp)).InstrumentAction();
    }

    public CrashlyticsReport.values_2.values_3 buildExceptionEvent(final Throwable t, final Thread thread, final String type,
            final long timestamp, final int importance, final int maxDepth, final boolean includeAllThreads) {
        // Orientation is read once here so the execution part and the device part of one event
        // carry the same value.
        final int orientation = this.context.getResources().getConfiguration().orientation;
        return CrashlyticsReport.values_2.values_3.ah$b().Instrument(type).InstrumentAction(timestamp)
                .values(this.buildExecution(orientation, new ThrowableData(t, this.stackTraceProcessor), thread, importance, maxDepth, includeAllThreads))
                .InstrumentAction(this.buildDevice(orientation)).Instrument();
    }

    public CrashlyticsReport.values_2.values_3 buildAnrEvent(final CrashlyticsReport.values anrInfo) {
        final int orientation = this.context.getResources().getConfiguration().orientation;
        // The type is fixed to "anr", and the value from anrInfo.ah$b() goes into the builder call
        // that buildExceptionEvent fills with its timestamp.
        return CrashlyticsReport.values_2.values_3.ah$b().Instrument("anr").InstrumentAction(anrInfo.ah$b())
                .values(this.buildAnrExecution(orientation, anrInfo)).InstrumentAction(this.buildDevice(orientation)).Instrument();
    }

    private CrashlyticsReport.valueOf buildReportBase() {
        return CrashlyticsReport.HaptikSDK$e().valueOf("18.3.1").InstrumentAction(this.appData.appId).Instrument(this.idManager.getInstallId())
                .values(this.appData.versionCode).$values(this.appData.versionName).InstrumentAction(4);
    }

    private CrashlyticsReport.values_2 buildSession(final String identifier, final long timestamp) {
        return CrashlyticsReport.values_2.HaptikSDK$c().InstrumentAction(timestamp).Instrument(identifier).$values(CrashReportFactory.SDK_VERSION_NAME).values(this.buildApp())
                .values(this.buildOsInfo()).valueOf(buildDeviceInfo()).values(3).InstrumentAction();
    }

    private CrashlyticsReport.values_2.values buildApp() {
        return CrashlyticsReport.values_2.values.ah$b().valueOf(this.idManager.getAppIdentifier()).ah$a(this.appData.versionCode)
                .Instrument(this.appData.versionName).InstrumentAction(this.idManager.getInstallId()).$values(this.appData.platformProvider.getPlatform())
                .values(this.appData.platformProvider.getPlatformVersion()).values();
    }

    private static CrashlyticsReport.values_2.InstrumentAction buildOsInfo() {
        return CrashlyticsReport.values_2.InstrumentAction.valueOf().values(3).valueOf(Build.VERSION.RELEASE)
                .$values(Build.VERSION.CODENAME).valueOf(CommonUtils.ag$a()).InstrumentAction();
    }

    private static CrashlyticsReport.values_2.Instrument buildDeviceInfo() {
        // Sizes come from the data directory's file system.
        final StatFs statFs = new StatFs(Environment.getDataDirectory().getPath());
        // Block count is widened to long before multiplying: 1,000,000 blocks of 4096 bytes give
        // 4,096,000,000, past int's 2,147,483,647 limit, so int arithmetic would wrap to a wrong
        // value.
        return CrashlyticsReport.values_2.Instrument.invoke().valueOf(getCpuArchitecture()).InstrumentAction(Build.MODEL)
                .values(Runtime.getRuntime().availableProcessors()).InstrumentAction(CommonUtils.Instrument())
                .valueOf((long) statFs.getBlockCount() * statFs.getBlockSize()).InstrumentAction(CommonUtils.$values())
                .InstrumentAction(CommonUtils.valueOf()).valueOf(Build.MANUFACTURER).Instrument(Build.PRODUCT).$values();
    }

    private CrashlyticsReport.values_2.values_3.valueOf buildExecution(final int orientation, final ThrowableData throwableData, final Thread thread,
            final int importance, final int maxDepth, final boolean includeAllThreads) {
        final ActivityManager.RunningAppProcessInfo processInfo = CommonUtils.values(this.appData.packageName, this.context);
        // Boolean rather than boolean so the report can carry "unknown" as null.
        Boolean background;
        if (processInfo != null) {
            // 100 is RunningAppProcessInfo.IMPORTANCE_FOREGROUND
            background = (processInfo.importance != 100);
        } else {
            // With no process info, background stays null instead of defaulting to false.
            background = null;
        }
        return CrashlyticsReport.values_2.values_3.valueOf.ah$b().Instrument(background).valueOf(orientation).values(this.buildExecutionInfo(throwableData, thread, importance, maxDepth, includeAllThreads))
                .InstrumentAction();
    }

    private CrashlyticsReport.values_2.values_3.valueOf buildAnrExecution(final int orientation, final CrashlyticsReport.values anrInfo) {
        return CrashlyticsReport.values_2.values_3.valueOf.ah$b()
                .Instrument(anrInfo.values() != 100).valueOf(orientation).values(this.buildAnrExecutionInfo(anrInfo)).InstrumentAction();
    }

    private CrashlyticsReport.values_2.values_3.Instrument buildDevice(final int orientation) {
        final DeviceState deviceState = DeviceState.get(this.context);
        // A null level passes on as a null Double rather than being replaced by a number.
        final Number level = deviceState.getLevel();
        Double value;
        if (level != null) {
            value = level.doubleValue();
        } else {
            value = null;
        }
        final int status = deviceState.getStatus();
        final boolean deviceFlag = CommonUtils.$values(this.context);
        // The report gets the difference of the two CommonUtils readings; for example
        // 4,000,000,000 and 1,500,000,000 give 2,500,000,000.
        final long totalMemory = CommonUtils.Instrument();
        final long freeMemory = CommonUtils.InstrumentAction(this.context);
        return CrashlyticsReport.values_2.values_3.Instrument.HaptikSDK$a().$values(value).valueOf(status).InstrumentAction(deviceFlag)
                .values(orientation).$values(totalMemory - freeMemory)
                .valueOf(CommonUtils.InstrumentAction(Environment.getDataDirectory().getPath())).Instrument();
    }

    private CrashlyticsReport.values_2.values_3.valueOf.valueOf_2 buildExecutionInfo(final ThrowableData throwableData, final Thread thread, final int importance,
            final int maxDepth, final boolean includeAllThreads) {
        // Exception events get a thread list and an exception chain, plus the fixed entry from
        // buildEmptyBinary and the single binary from buildBinaries.
        return CrashlyticsReport.values_2.values_3.valueOf.valueOf_2.ah$a()
                .values(this.buildThreadList(throwableData, thread, importance, includeAllThreads)).InstrumentAction(this.buildException(throwableData, importance, maxDepth))
                .Instrument(buildEmptyBinary()).Instrument(this.buildBinaries()).values();
    }

    private CrashlyticsReport.values_2.values_3.valueOf.valueOf_2 buildAnrExecutionInfo(final CrashlyticsReport.values anrInfo) {
        // ANR info takes the place of the thread list and exception chain; the two binary parts
        // match those of exception events.
        return CrashlyticsReport.values_2.values_3.valueOf.valueOf_2.ah$a().InstrumentAction(anrInfo)
                .Instrument(buildEmptyBinary()).Instrument(this.buildBinaries()).values();
    }

    private ReadOnlyList<CrashlyticsReport.values_2.values_3.valueOf.valueOf_2.valueOf_3> buildThreadList(
            final ThrowableData throwableData, final Thread thread, final int importance, final boolean includeAllThreads) {
        final ArrayList<CrashlyticsReport.values_2.values_3.valueOf.valueOf_2.valueOf_3> list = new ArrayList<CrashlyticsReport.values_2.values_3.valueOf.valueOf_2.valueOf_3>();
        // The crashing thread always comes first and keeps the caller's importance and its own
        // processed stack from throwableData.
        list.add(this.buildThreadFrames(thread, throwableData.stackTrace, importance));
        if (includeAllThreads) {
            // Thread.getAllStackTraces takes a snapshot, so threads started afterwards are not
            // listed.
            for (final Map.Entry<Thread, StackTraceElement[]> entry : Thread.getAllStackTraces().entrySet()) {
                final Thread key = entry.getKey();
                // Skips the crashing thread so it doesn't appear twice; stacks of other threads go
                // through stackTraceProcessor before use.
                if (!key.equals(thread)) {
                    list.add(this.buildThread(key, this.stackTraceProcessor.process(entry.getValue())));
                }
            }
        }
        return ReadOnlyList.fromList((List) list);
    }

    private CrashlyticsReport.values_2.values_3.valueOf.valueOf_2.valueOf_3 buildThread(final Thread thread, final StackTraceElement[] array) {
        // Other threads get importance 0, so only the crashing thread carries the caller's
        // importance.
        return this.buildThreadFrames(thread, array, 0);
    }

    private CrashlyticsReport.values_2.values_3.valueOf.valueOf_2.valueOf_3 buildThreadFrames(final Thread thread, final StackTraceElement[] array,
            final int importance) {
        return CrashlyticsReport.values_2.values_3.valueOf.valueOf_2.valueOf_3.$values().values(thread.getName())
                .Instrument(importance).valueOf(ReadOnlyList.fromList(buildFrames(array, importance))).$values();
    }

    private static ReadOnlyList<CrashlyticsReport.values_2.values_3.valueOf.valueOf_2.valueOf_3.values> buildFrames(final StackTraceElement[] array,
            final int importance) {
        final ArrayList<CrashlyticsReport.values_2.values_3.valueOf.valueOf_2.valueOf_3.values> list = new ArrayList<CrashlyticsReport.values_2.values_3.valueOf.valueOf_2.valueOf_3.values>();
        // Each frame starts from its own new builder, tagged with the same importance as its
        // thread.
        for (final StackTraceElement stackTraceElement : array) {
            list.add(buildFrame(stackTraceElement, CrashlyticsReport.values_2.values_3.valueOf.valueOf_2.valueOf_3.values.ag$a().values(importance)));
        }
        return ReadOnlyList.fromList((List) list);
    }

    private CrashlyticsReport.values_2.values_3.valueOf.valueOf_2.Instrument buildException(final ThrowableData throwableData, final int importance, final int maxDepth) {
        // Recursion starts at depth 0 for the top throwable.
        return this.buildExceptionWithDepth(throwableData, importance, maxDepth, 0);
    }

    private CrashlyticsReport.values_2.values_3.valueOf.valueOf_2.Instrument buildExceptionWithDepth(final ThrowableData throwableData, final int importance,
            final int maxDepth, final int depth) {
        final String className = throwableData.className;
        final String message = throwableData.message;
        StackTraceElement[] array;
        // A null stack trace becomes an empty array, giving an empty frame list instead of a
        // NullPointerException.
        if (throwableData.stackTrace != null) {
            array = throwableData.stackTrace;
        } else {
            array = new StackTraceElement[0];
        }
        final ThrowableData cause = throwableData.cause;
        int overflowCount = 0;
        // Past the depth limit only the number of remaining causes is reported
        if (depth >= maxDepth) {
            for (ThrowableData next = cause; next != null; next = next.cause, ++overflowCount) {}
        }
        final CrashlyticsReport.values_2.values_3.valueOf.valueOf_2.Instrument.InstrumentAction builder = CrashlyticsReport.values_2.values_3.valueOf.valueOf_2.Instrument.ah$a().values(className).Instrument(message).values(ReadOnlyList.fromList(buildFrames(array, importance))).$values(overflowCount);
        // Recurses only while no overflow was counted. Example with maxDepth 2 and chain A, B, C,
        // D: A at depth 0 and B at depth 1 nest their causes; C at depth 2 counts D, gets
        // overflowCount 1 and no nested cause. With maxDepth 0, only the top throwable is built
        // and every cause is counted.
        if (cause != null && overflowCount == 0) {
            builder.values(this.buildExceptionWithDepth(cause, importance, maxDepth, depth + 1));
        }
        return builder.values();
    }

    private static CrashlyticsReport.values_2.values_3.valueOf.valueOf_2.valueOf_3.values buildFrame(final StackTraceElement stackTraceElement, final CrashlyticsReport.values_2.values_3.valueOf.valueOf_2.valueOf_3.values.Instrument builder) {
        long address;
        if (stackTraceElement.isNativeMethod()) {
            address = Math.max((long)stackTraceElement.getLineNumber(), 0L);
        } else {
            address = 0L;
        }
        // Symbol is "Class.method", such as "java.lang.Thread.run".
        final String symbol = stackTraceElement.getClassName() + "." + stackTraceElement.getMethodName();
        final String fileName = stackTraceElement.getFileName();
        long line;
        // Java frames keep positive line numbers as the line with address 0; unknown lines such as
        // -1 become 0.
        if (!stackTraceElement.isNativeMethod() && stackTraceElement.getLineNumber() > 0) {
            line = stackTraceElement.getLineNumber();
        } else {
            line = 0L;
        }
        return builder.Instrument(address).values(symbol).$values(fileName).values(line).Instrument();
    }

    private ReadOnlyList<CrashlyticsReport.values_2.values_3.valueOf.valueOf_2.values_4> buildBinaries() {
        // Always a one-element list holding this app's binary.
        return ReadOnlyList.fromArray(new CrashlyticsReport.values_2.values_3.valueOf.valueOf_2.values_4[]{this.buildBinary()});
    }

    private CrashlyticsReport.values_2.values_3.valueOf.valueOf_2.values_4 buildBinary() {
        // Zeros in both numeric slots, with the package name and build id from appData.
        return CrashlyticsReport.values_2.values_3.valueOf.valueOf_2.values_4.valueOf().InstrumentAction(0L).values(0L)
                .Instrument(this.appData.packageName).values(this.appData.buildId).InstrumentAction();
    }

    private static CrashlyticsReport.values_2.values_3.valueOf.valueOf_2.values buildEmptyBinary() {
        // Fixed content with no inputs: "0" strings and a 0 number.
        return CrashlyticsReport.values_2.values_3.valueOf.valueOf_2.values.$values().Instrument("0").$values("0").InstrumentAction(0L).Instrument();
    }

    private static int getCpuArchitecture() {
        final String abi = Build.CPU_ABI;
        // 7 is the fallback for a missing or unlisted ABI
        if (TextUtils.isEmpty(abi)) {
            return 7;
        }
        // Lowercased with Locale.US, so lookups ignore case under any default locale: "ARM64-V8A"
        // finds "arm64-v8a" and returns 9.
        final Integer code = CrashReportFactory.abiCodes.get(abi.toLowerCase(Locale.US));
        if (code == null) {
            return 7;
        }
        return code;
    }

    static {
        // Runs once when the class loads, before any read by getCpuArchitecture.
        abiCodes.put("armeabi", 5);
        abiCodes.put("armeabi-v7a", 6);
        abiCodes.put("arm64-v8a", 9);
        abiCodes.put("x86", 0);
        abiCodes.put("x86_64", 1);
    }
}
