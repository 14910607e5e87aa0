/*
 * Static logging facade over one LogSink, created by LogSinkFactory when the class loads and
 * shared by all calls. Every method checks sink.isEnabled for its level before doing anything, so
 * messages are formatted with String.format only when that level is on. Overloads take either a
 * string tag or a Class whose simple name becomes the tag. The error level has a second path
 * through sink.errorAlt.
 */
package fonts;

import android.util.Log;

import common.LogSink;

import java.util.Locale;

public class Logger {
    /**
     * Assigned once in the static block below; no method here replaces it.
     */
    private static LogSink sink;

    static {
        sink = LogSinkFactory.create();
    }

    /**
     * Lets callers skip building costly arguments when a level is off.
     */
    public static boolean  isLoggable(int level) { return sink.isEnabled(level); }

    /**
     * The one- to four-argument forms take their arguments without a caller-side array, so a
     * disabled level costs only the isEnabled check; the array for String.format is built only
     * after that check passes.
     */
    public static void verbose(String tag, String message, Object arg1)
    {
        if (sink.isEnabled(Log.VERBOSE)) sink.verbose(tag, formatMessage(message, arg1));
    }

    public static void verbose(String tag, String message, Object arg1, Object arg2)
    {
        if (sink.isEnabled(Log.VERBOSE)) sink.verbose(tag, formatMessage(message, arg1, arg2));
    }

    public static void verbose(String tag, String message, Object arg1, Object arg2, Object arg3)
    {
        if (sink.isEnabled(Log.VERBOSE)) sink.verbose(tag, formatMessage(message, arg1, arg2, arg3));
    }

    public static void verbose(String tag, String message, Object arg1, Object arg2, Object arg3, Object arg4)
    {
        if (sink.isEnabled(Log.VERBOSE)) sink.verbose(tag, formatMessage(message, arg1, arg2, arg3, arg4));
    }

    /**
     * With no arguments the message is sent unformatted, so a '%' in it is logged literally.
     */
    public static void verbose(Class<?> owner, String message)
    {
        if (sink.isEnabled(Log.VERBOSE)) sink.verbose(tagOf(owner), message);
    }

    public static void verbose(Class<?> owner, String message, Object arg1)
    {
        if (sink.isEnabled(Log.VERBOSE)) sink.verbose(tagOf(owner), formatMessage(message, arg1));
    }

    public static void verbose(Class<?> owner, String message, Object arg1, Object arg2)
    {
        if (sink.isEnabled(Log.VERBOSE)) sink.verbose(tagOf(owner), formatMessage(message, arg1, arg2));
    }

    public static void verbose(Class<?> owner, String message, Object arg1, Object arg2, Object arg3)
    {
        // Formats first, then calls verbose(Class, String), which checks the level again and sends
        // the text as it is, without a second format pass.
        if (isLoggable(Log.VERBOSE)) verbose(owner, formatMessage(message, arg1, arg2, arg3));
    }

    public static void verbose(Class<?> owner, String message, Object arg1, Object arg2, Object arg3, Object arg4)
    {
        if (sink.isEnabled(Log.VERBOSE)) sink.verbose(tagOf(owner), formatMessage(message, arg1, arg2, arg3, arg4));
    }

    /**
     * With Object... the caller builds the argument array even when VERBOSE is off.
     */
    public static void verbose(String tag, String message, Object... args)
    {
        if (sink.isEnabled(Log.VERBOSE)) sink.verbose(tag, formatMessage(message, args));
    }

    public static void verbose(Class<?> owner, String message, Object... args)
    {
        if (sink.isEnabled(Log.VERBOSE)) sink.verbose(tagOf(owner), formatMessage(message, args));
    }

    /**
     * A debug line without a tag of its own (fonts.ExperimentConfig's): tagged with this class's name.
     */
    public static void log(String message, Object... args)
    {
        if (sink.isEnabled(Log.DEBUG)) sink.debug(tagOf(Logger.class), formatMessage(message, args));
    }

    public static void debug(String tag, String message)
    {
        if ( sink.isEnabled(Log.DEBUG)) sink.debug(tag, message);
    }

    public static void debug(String tag, String message, Object arg1)
    {
        if ( sink.isEnabled(Log.DEBUG)) sink.debug(tag, formatMessage(message, arg1));
    }

    public static void debug(String tag, String message, Object arg1, Object arg2)
    {
        if ( sink.isEnabled(Log.DEBUG)) sink.debug(tag, formatMessage(message, arg1, arg2));
    }

    public static void debug(Class<?> owner, String message, Object arg1)
    {
        if (sink.isEnabled(Log.DEBUG)) sink.debug(tagOf(owner), formatMessage(message, arg1));
    }

    public static void debug(Class<?> owner, String message, Object... args)
    {
        if (sink.isEnabled(Log.DEBUG)) sink.debug(tagOf(owner), formatMessage(message, args));
    }

    /**
     * The exception goes to the sink together with the unformatted message.
     */
    public static void debug(String tag, String message, Throwable exception)
    {
        if (sink.isEnabled(Log.DEBUG)) sink.debug(tag, message, exception);
    }

    public static void info(String tag, String message)
    {
        if (sink.isEnabled(Log.INFO)) sink.info(tag, message);
    }

    public static void info(String tag, String message, Object arg1)
    {
        if (sink.isEnabled(Log.INFO)) sink.info(tag, formatMessage(message, arg1));
    }

    public static void info(String tag, String message, Object arg1, Object arg2)
    {
        if (sink.isEnabled(Log.INFO)) sink.info(tag, formatMessage(message, arg1, arg2));
    }

    public static void info(String tag, String message, Object arg1, Object arg2, Object arg3)
    {
        if (sink.isEnabled(Log.INFO)) sink.info(tag, formatMessage(message, arg1, arg2, arg3));
    }

    public static void info(String tag, String message, Object arg1, Object arg2, Object arg3, Object arg4)
    {
        if (sink.isEnabled(Log.INFO)) sink.info(tag, formatMessage(message, arg1, arg2, arg3, arg4));
    }

    public static void info(String tag, String message, Object... args)
    {
        if (sink.isEnabled(Log.INFO)) sink.info(tag, formatMessage(message, args));
    }

    public static void warn(String tag, String message)
    {
        if (sink.isEnabled(Log.WARN)) sink.warn(tag, message);
    }

    public static void warn(Class<?> owner, String message)
    {
        if (sink.isEnabled(Log.WARN)) sink.warn(tagOf(owner), message);
    }

    public static void warn(String tag, String message, Object... args)
    {
        if (sink.isEnabled(Log.WARN)) sink.warn(tag, formatMessage(message, args));
    }

    /**
     * The Throwable comes before the format string so that the varargs can follow it.
     */
    public static void warn(String tag, Throwable exception, String message, Object... args)
    {
        if (sink.isEnabled(Log.WARN)) sink.warn(tag, formatMessage(message, args), exception);
    }

    public static void warn(Class<?> owner, String message, Object... args)
    {
        if (sink.isEnabled(Log.WARN)) sink.warn(tagOf(owner), formatMessage(message, args));
    }

    public static void warn(Class<?> owner, Throwable exception, String message, Object... args)
    {
        // Resolves to warn(Class, String, Throwable), which checks WARN again and passes the
        // formatted text and the exception to the sink.
        if (isLoggable(Log.WARN)) warn(owner, formatMessage(message, args), exception);
    }

    public static void warn(String tag, String message, Throwable exception)
    {
        if (sink.isEnabled(Log.WARN)) sink.warn(tag, message, exception);
    }

    public static void warn(Class<?> owner, String message, Throwable exception)
    {
        if (sink.isEnabled(Log.WARN)) sink.warn(tagOf(owner), message, exception);
    }

    public static void error(String tag, String message)
    {
        if (sink.isEnabled(Log.ERROR)) sink.error(tag, message);
    }

    public static void error(Class<?> owner, String message)
    {
        if (sink.isEnabled(Log.ERROR)) sink.error(tagOf(owner), message);
    }

    public static void error(String tag, String message, Object... args)
    {
        if (sink.isEnabled(Log.ERROR)) sink.error(tag, formatMessage(message, args));
    }

    public static void error(Class<?> owner, String message, Object... args)
    {
        if (sink.isEnabled(Log.ERROR)) sink.error(tagOf(owner), formatMessage(message, args));
    }

    public static void error(Class<?> owner, Throwable exception, String message, Object... args)
    {
        if (sink.isEnabled(Log.ERROR)) sink.error(tagOf(owner), formatMessage(message, args), exception);
    }

    public static void error(String tag, String message, Throwable exception)
    {
        if (sink.isEnabled(Log.ERROR)) sink.error(tag, message, exception);
    }

    public static void error(Class<?> owner, String message, Throwable exception)
    {
        if (sink.isEnabled(Log.ERROR)) sink.error(tagOf(owner), message, exception);
    }

    /**
     * Same ERROR-level check as error, but the text goes to sink.errorAlt instead of sink.error.
     */
    public static void errorAlt(String tag, String message)
    {
        if (sink.isEnabled(Log.ERROR)) sink.errorAlt(tag, message);
    }

    public static void errorAlt(String tag, String message, Object... args)
    {
        if (sink.isEnabled(Log.ERROR)) sink.errorAlt(tag, formatMessage(message, args));
    }

    public static void errorAlt(String tag, String message, Throwable exception)
    {
        if (sink.isEnabled(Log.ERROR)) sink.errorAlt(tag, message, exception);
    }

    public static void errorAlt(Class<?> owner, String message, Throwable exception)
    {
        if (sink.isEnabled(Log.ERROR)) sink.errorAlt(tagOf(owner), message, exception);
    }

    /**
     * A null Locale tells String.format to apply no localization, so the output does not depend on
     * the device locale. A '%' that does not start a valid format specifier, or a specifier
     * without a matching argument, makes String.format throw.
     */
    private static String formatMessage(String message, Object... args)
    {
        return String.format((Locale) null, message, args);
    }

    private static String tagOf(Class<?> clazz)
    {
        // getSimpleName drops the package, so two classes with the same simple name share a tag.
        return clazz.getSimpleName();
    }
}
