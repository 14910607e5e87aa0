/*
 * Sends log messages to a single callback held in a companion object, so every caller shares one
 * trace id, level and callback. start stores the callback and trace id, and setLevel turns a
 * LogType into a threshold. Each logging method compares that threshold and then launches a
 * coroutine on Dispatchers.IO, which wraps the message in a LogDetail and hands it to the
 * callback. Until start runs, the callback is null and messages are dropped.
 */
package com.dream.sports.pluggermodule

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import java.lang.ref.WeakReference
import java.util.HashMap

@Suppress("EXPERIMENTAL_API_USAGE")
class PluggerLog {

    enum class LogType {
        EXCEPTION,
        ERROR,
        WARN,
        INFO,
        DEBUG
    }

    companion object {

        internal var traceId = ""
        /**
         * The threshold starts at 1, so only errors and exceptions go out until setLevel is
         * called.
         */
        internal var level = 1
        internal var callback: ((type: LogType, detail: LogDetail) -> Unit)? = null

        /**
         * String is checked before the general case, so "Net" gives "Plugger::Net" rather than
         * "Plugger::String"; any other object is named by its class.
         */
        private fun tagOf(from: Any): String {
            return when (from) {
                is String -> "Plugger::$from"
                is Class<*> -> "Plugger::${from.simpleName}"
                else ->        "Plugger::${from.javaClass.simpleName}"
            }
        }

        // Only the first call sets the trace id and the callback
        fun start(traceId:String = "", callback:(type: LogType, detail: LogDetail)->Unit){
            if (this.traceId.isEmpty()) {
                this.callback = WeakReference(callback).get()
                // A blank id is replaced by the current time in milliseconds, which keeps traceId
                // non-empty so later calls skip this block.
                this.traceId = traceId.ifBlank { System.currentTimeMillis().toString() }
            }
        }

        /** The SDK's version: no file holds it. */
        fun getSdkVersion(): String = ""

        /**
         * Higher numbers let more through: WARN gives 2, so error and warnLog pass while info (3)
         * and debug (4) are dropped.
         */
        fun setLevel(level: LogType) {
            this.level = when (level) {
                LogType.EXCEPTION -> 0
                LogType.ERROR -> 1
                LogType.WARN -> 2
                LogType.INFO -> 3
                LogType.DEBUG -> 4
            }
        }

        fun error(tag: Any = "Core", log: String, map: HashMap<String, String>? = null) {
            if (level >= 1) {
                GlobalScope.launch(Dispatchers.IO) {
                    callback?.invoke(LogType.ERROR, LogDetail(tagOf(tag), traceId, log, meta = map))
                }
            }
        }

        /**
         * There is no level check here, so exceptions are sent even at level 0.
         */
        fun exception(tag: Any = "Core", e: Exception, map: HashMap<String, String>? = null) {
            GlobalScope.launch(Dispatchers.IO) {
                // A null message becomes the text "null".
                callback?.invoke(LogType.EXCEPTION, LogDetail(tagOf(tag), traceId, e.message.toString(), e, map))
            }
        }

        /** A non-fatal exception with its details: sent as an exception. */
        fun logNonFatal(tag: Any = "Core", e: Exception, map: HashMap<String, String>? = null) = exception(tag, e, map)

        fun info(tag: Any = "Core", log: String, map: HashMap<String, String>? = null) {
            if (level >= 3) {
                GlobalScope.launch(Dispatchers.IO) {
                    callback?.invoke(LogType.INFO, LogDetail(tagOf(tag), traceId, log, meta = map))
                }
            }
        }

        internal fun warnLog(tag: Any = "Core", log: String, map: HashMap<String, String>? = null) {
            if (level >= 2) {
                GlobalScope.launch(Dispatchers.IO) {
                    callback?.invoke(LogType.WARN, LogDetail(tagOf(tag), traceId, log, meta = map))
                }
            }
        }

        fun debug(tag: Any = "Core", log: String, map: HashMap<String, String>? = null) {
            if (level >= 4) {
                GlobalScope.launch(Dispatchers.IO) {
                    callback?.invoke(LogType.DEBUG, LogDetail(tagOf(tag), traceId, log, meta = map))
                }
            }
        }
    }

    data class LogDetail(
        val tag: String,
        val traceId: String,
        val description: String,
        val exception: Exception = Exception("PLUGGER_EMPTY_EXCEPTION"),
        val meta: HashMap<String, String>? = null
    )
}
