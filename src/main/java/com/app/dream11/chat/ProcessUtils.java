/*
 * Finds the name of the current process, caches it, and checks it against name suffixes or the
 * package name. On Android P and later the name comes from Application.getProcessName. Otherwise
 * it is read from the first line of /proc/<pid>/cmdline, with whitespace and control characters
 * cut from both ends. Any failure there yields null.
 */
package com.app.dream11.chat;

import android.app.Application;
import android.os.Build;
import android.os.StrictMode;

import java.io.BufferedReader;
import java.io.FileReader;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.text.StringsKt;

public final class ProcessUtils {

    public static final ProcessUtils INSTANCE = new ProcessUtils();

    private static final String D11_PUSH_PROCESS = "D11PushProcess";
    private static final String XIAOMI_PROCESS = "pushservice";

    /**
     * The name is stored after the first non-null lookup. A null is not stored, so the lookup
     * repeats on later calls until a name is found.
     */
    private static String currentProcessFullNameInternal;


    private ProcessUtils() {
    }

    public static final boolean isPushProcess() {
        String currentProcess = getCurrentProcessFullName();
        // The suffix match is case-sensitive; for example, a name such as pkg:D11PushProcess
        // matches.
        return currentProcess!= null && StringsKt.endsWith(currentProcess, D11_PUSH_PROCESS, false);
    }

    public static final boolean isXIAOMIProcess(){
        String currentProcess = getCurrentProcessFullName();
        return currentProcess!= null && StringsKt.endsWith(currentProcess, XIAOMI_PROCESS, false);
    }
    public static final boolean isMainProcess(String packageName) {
        final String currentProcess = getCurrentProcessFullName();
        // An unknown (null) name counts as the main process, so callers get main-process behaviour
        // when the lookup fails.
        return currentProcess != null
                ? currentProcess.equals(packageName)
                : true;
    }

    public static final String getCurrentProcessFullName() {
        if (currentProcessFullNameInternal == null) {
            currentProcessFullNameInternal = INSTANCE.getProcessName();
        }
        return currentProcessFullNameInternal;
    }


    public final String getProcessName() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return Application.getProcessName();
        }

        final int pid = android.os.Process.myPid();
        // A non-positive pid cannot form a valid /proc path, so null is returned.
        if (pid <= 0) {
            return null;
        }

        Object result;
        try {
            // Disk reads are permitted only while the file is opened, and the previous policy is
            // restored in finally even if opening throws.
            final StrictMode.ThreadPolicy policy = StrictMode.allowThreadDiskReads();
            final BufferedReader bufferedReader;
            try {
                //noinspection IOStreamConstructor
                bufferedReader = new BufferedReader(
                        new FileReader("/proc/" + pid + "/cmdline"));
            } finally {
                StrictMode.setThreadPolicy(policy);
            }

            // The cmdline file holds arguments separated by NUL characters. For an empty file
            // readLine returns null, so the length call throws and the outer catch makes the
            // method return null.
            final CharSequence charSequence = bufferedReader.readLine();
            // Trim whitespace and control characters from both ends of the command line
            int startIndex = 0;
            int endIndex = charSequence.length() - 1;
            boolean startFound = false;
            while (startIndex <= endIndex) {
                boolean isLesserThanEqualTo;
                // NUL counts as at or below ' '. For app followed by one NUL, start stops at index
                // 0 and end moves from 3 to 2, giving app. An all-blank line leaves startIndex
                // past endIndex, giving an empty string.
                final char charAtStart = charSequence.charAt(!startFound ? startIndex : endIndex);

                isLesserThanEqualTo = charAtStart <= ' ';

                if (!startFound) {
                    if (!isLesserThanEqualTo) {
                        startFound = true;
                    } else {
                        startIndex++;
                    }
                } else {
                    if (!isLesserThanEqualTo) {
                        break;
                    } else {
                        endIndex--;
                    }
                }
            }

            final String processName = charSequence.subSequence(startIndex, endIndex + 1).toString();
            try {
                bufferedReader.close();
            } catch (Throwable closeError) {
                // A close failure is discarded, so the name already read is still returned.
                ResultKt.createFailure(closeError);
            }
            result = processName;
        } catch (Throwable th) {
            result = ResultKt.createFailure(th);
        }
        // Any throwable from opening, reading or trimming was turned into a Result.Failure above,
        // and that maps to null here.
        return (String) (!(result instanceof Result.Failure) ? result : null);
    }

}
