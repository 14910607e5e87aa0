/*
 * Keeps a level given at construction and reads CleverTap's global debug level together with the
 * int values of the INFO and DEBUG levels. The static methods read the global level, while
 * logConfiguredInfo and logConfiguredInfoMessage read the instance level. Only the two chunked
 * methods act on what they read: they call themselves on the text past the first 4000 characters
 * for as long as the global level is above the threshold.
 */
package o;

import com.clevertap.android.sdk.CleverTapAPI;

/**
 * Compares log levels against CleverTap's INFO and DEBUG. getCurrentLogLevel reads
 * CleverTapAPI.getDebugLevel(), while getLevel reads the level given to the constructor.
 */
public final class LogHelper {

    /**
     * Reads the process-wide level from CleverTapAPI on every call, so a change to the debug level
     * affects the next call.
     */
    private static int getCurrentLogLevel() {
        return CleverTapAPI.getDebugLevel();
    }

    /**
     * Set once by the constructor and read only through getLevel.
     */
    private int level;

    private int getLevel() {
        return level;
    }

    public LogHelper(int level) {
        this.level = level;
    }

    public static void logInfo() {
        getCurrentLogLevel();
        CleverTapAPI.LogLevel.INFO.intValue();
    }

    public static void logInfoMessage() {
        getCurrentLogLevel();
        CleverTapAPI.LogLevel.INFO.intValue();
    }

    public static void logInfoEvent() {
        getCurrentLogLevel();
        CleverTapAPI.LogLevel.INFO.intValue();
    }

    public static void logInfoState() {
        getCurrentLogLevel();
        CleverTapAPI.LogLevel.INFO.intValue();
    }

    public static void logInfoDetail() {
        getCurrentLogLevel();
        CleverTapAPI.LogLevel.INFO.intValue();
    }

    public static void logInfoResult() {
        getCurrentLogLevel();
        CleverTapAPI.LogLevel.INFO.intValue();
    }

    public static void logInfoStep() {
        getCurrentLogLevel();
        CleverTapAPI.LogLevel.INFO.intValue();
    }

    public static void logInfoNote() {
        getCurrentLogLevel();
        CleverTapAPI.LogLevel.INFO.intValue();
    }

    /**
     * Walks a long message in chunks of 4000 characters while the INFO level is exceeded.
     */
    public void logInfoChunked(String tag, String message) {
        int cctLevel = getCurrentLogLevel();
        int level = CleverTapAPI.LogLevel.INFO.intValue();
        // Each recursive call drops the first 4000 characters. An 8500-character message leads to
        // calls with 4500 and then 500 characters, and stops there because 500 is not above 4000.
        // The tag is passed through unchanged. Because && short-circuits, message.length() is only
        // reached when the global level is above INFO.
        if (cctLevel > level && message.length() > 4000) {
            logInfoChunked(tag, message.substring(4000));
        }
    }

    public static void logInfoSummary() {
        getCurrentLogLevel();
        CleverTapAPI.LogLevel.INFO.intValue();
    }

    public void logConfiguredInfo() {
        getLevel();
        CleverTapAPI.LogLevel.INFO.intValue();
    }

    public void logConfiguredInfoMessage() {
        getLevel();
        CleverTapAPI.LogLevel.INFO.intValue();
    }

    public static void logDebug() {
        getCurrentLogLevel();
        CleverTapAPI.LogLevel.DEBUG.intValue();
    }

    public static void logDebugMessage() {
        getCurrentLogLevel();
        CleverTapAPI.LogLevel.DEBUG.intValue();
    }

    public static void logDebugEvent() {
        getCurrentLogLevel();
        CleverTapAPI.LogLevel.DEBUG.intValue();
    }

    public static void logDebugState() {
        getCurrentLogLevel();
        CleverTapAPI.LogLevel.DEBUG.intValue();
    }

    public static void logDebugDetail() {
        getCurrentLogLevel();
        CleverTapAPI.LogLevel.DEBUG.intValue();
    }

    public static void logDebugResult() {
        getCurrentLogLevel();
        CleverTapAPI.LogLevel.DEBUG.intValue();
    }

    public static void logDebugStep() {
        getCurrentLogLevel();
        CleverTapAPI.LogLevel.DEBUG.intValue();
    }

    /**
     * Walks a long message in chunks of 4000 characters while the DEBUG level is exceeded.
     */
    public void logDebugChunked(String tag, String message) {
        int cctLevel = getCurrentLogLevel();
        int level = CleverTapAPI.LogLevel.DEBUG.intValue();
        // The length test is strictly greater, so a message of exactly 4000 characters makes no
        // recursive call; the global level is read again on each call.
        if (cctLevel > level && message.length() > 4000) {
            logDebugChunked(tag, message.substring(4000));
        }
    }
}
