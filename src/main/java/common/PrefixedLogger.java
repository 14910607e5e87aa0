/*
 * Single shared LogSink that writes each message to the Android log under a prefix:tag tag, adding
 * a stack trace when a throwable is given. Each level method maps to one Log priority, and
 * errorAlt writes exactly as error does.
 */
package common;

import android.util.Log;

import java.io.PrintWriter;
import java.io.StringWriter;

public class PrefixedLogger implements LogSink {
    public static final PrefixedLogger INSTANCE = new PrefixedLogger();

    private String tagPrefix = "unknown";

    /**
     * With WARN as the threshold, isEnabled is true for WARN, ERROR and ASSERT and false for
     * VERBOSE, DEBUG and INFO.
     */
    private int minLevel = Log.WARN;

    private PrefixedLogger() {
    }

    public static PrefixedLogger getInstance() {
        return INSTANCE;
    }

    @Override
    public boolean isEnabled(int level) {
        // This only reports the threshold; the logging methods below write at their level without
        // checking it.
        return minLevel <= level;
    }

    @Override
    public void verbose(String tag, String message) {
        println(Log.VERBOSE, tag, message);
    }

    @Override
    public void debug(String tag, String message) {
        println(Log.DEBUG, tag, message);
    }

    @Override
    public void debug(String tag, String message, Throwable throwable) {
        printlnWithThrowable(Log.DEBUG, tag, message, throwable);
    }

    @Override
    public void info(String tag, String message) {
        println(Log.INFO, tag, message);
    }

    @Override
    public void warn(String tag, String message) {
        println(Log.WARN, tag, message);
    }

    @Override
    public void warn(String tag, String message, Throwable throwable) {
        printlnWithThrowable(Log.WARN, tag, message, throwable);
    }

    @Override
    public void error(String tag, String message) {
        println(Log.ERROR, tag, message);
    }

    @Override
    public void error(String tag, String message, Throwable throwable) {
        printlnWithThrowable(Log.ERROR, tag, message, throwable);
    }

    @Override
    public void errorAlt(String tag, String message) {
        println(Log.ERROR, tag, message);
    }

    @Override
    public void errorAlt(String tag, String message, Throwable throwable) {
        printlnWithThrowable(Log.ERROR, tag, message, throwable);
    }

    private void println(int level, String tag, String message) {
        Log.println(level, prefixedTag(tag), message);
    }

    private void printlnWithThrowable(int level, String tag, String message, Throwable throwable) {
        Log.println(level, prefixedTag(tag), messageWithStack(message, throwable));
    }

    private String prefixedTag(String tag) {
        // With the default prefix a tag Net becomes unknown:Net; a null prefix leaves the tag as
        // given.
        return tagPrefix != null ? (tagPrefix + ":" + tag) : tag;
    }

    private static String messageWithStack(String message, Throwable throwable) {
        // The trace starts on its own line after the message; a null throwable leaves the message
        // followed by a bare newline.
        return message + '\n' + stackTraceOf(throwable);
    }

    private static String stackTraceOf(Throwable throwable) {
        if (throwable == null)
            return "";

        StringWriter sw = new StringWriter();
        // printStackTrace writes the trace and its causes into the StringWriter, whose text is
        // returned.
        throwable.printStackTrace(new PrintWriter(sw));
        return sw.toString();
    }
}
