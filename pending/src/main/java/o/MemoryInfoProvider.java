/*
 * Reads memory figures and the current process name for the running app, returning each figure in
 * kilobytes as an int. The constructor takes one snapshot of the system memory info and resolves
 * the process name once. getTotalMemoryKb and getProcessName return those stored values.
 * getMaxMemoryKb and getMemoryClassKb query the runtime and the activity manager on each call.
 */
package o;

import android.app.ActivityManager;
import android.content.Context;

import com.google.firebase.perf.util.StorageUnit;

import java.util.List;

class MemoryInfoProvider {
    private final ActivityManager activityManager;
    private final Context context;
    private final ActivityManager.MemoryInfo memoryInfo;
    private final String processName;
    private final Runtime runtime;

    static {
        // Runs when the class first loads, before any instance exists.
        PerfLogger.getInstance();
    }

    MemoryInfoProvider(Context context) {
        this(Runtime.getRuntime(), context);
    }

    MemoryInfoProvider(Runtime runtime, Context context) {
        this.runtime = runtime;
        this.context = context;
        this.activityManager = (ActivityManager) context.getSystemService("activity");
        memoryInfo = new ActivityManager.MemoryInfo();
        // Filled once here, so getTotalMemoryKb always reads this snapshot and totalMem is never
        // refreshed.
        this.activityManager.getMemoryInfo(memoryInfo);
        this.processName = findProcessName();
    }

    public String getProcessName() {
        return this.processName;
    }

    public int getMaxMemoryKb() {
        return NumberUtils.saturatedCast(StorageUnit.BYTES.toKilobytes(this.runtime.maxMemory()));
    }

    public int getMemoryClassKb() {
        // getMemoryClass reports megabytes, so a value of 256 becomes 262144 KB.
        return NumberUtils.saturatedCast(StorageUnit.MEGABYTES.toKilobytes(this.activityManager.getMemoryClass()));
    }

    public int getTotalMemoryKb() {
        return NumberUtils.saturatedCast(StorageUnit.BYTES.toKilobytes(this.memoryInfo.totalMem));
    }

    private String findProcessName() {
        int myPid = android.os.Process.myPid();
        // The list may be null, which skips the loop and reaches the package-name fallback below.
        List<ActivityManager.RunningAppProcessInfo> processesInCurrentApp = this.activityManager.getRunningAppProcesses();
        if (processesInCurrentApp != null) {
            for (ActivityManager.RunningAppProcessInfo currentProcess : processesInCurrentApp) {
                if (currentProcess.pid == myPid) {
                    return currentProcess.processName;
                }
            }
        }
        // Used when the list is null or no running process has this pid.
        return this.context.getPackageName();
    }
}
