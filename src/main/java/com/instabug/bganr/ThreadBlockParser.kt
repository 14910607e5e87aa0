/*
 * Turns one thread block of a text thread dump into JSON. The quoted header line gives the thread
 * name, priority, id and state through regex groups, and a second regex finds the group name.
 * stackFrames lazily pulls out each "  at ..." frame. toJson and toErrorJson combine these
 * attributes with the stack text from collectStack, while isMain and isTerminated read the cached
 * header matcher. runCatching swallows regex failures, so fields that cannot be read are simply
 * not added.
 */
package com.instabug.bganr

import java.util.regex.Pattern
import org.json.JSONException
import org.json.JSONObject

internal class ThreadBlockParser(private val threadBlock: String) {
    /**
     * It is matched once, on first use. find() must run before group(), or group() throws; isMain
     * and isTerminated catch that and return false.
     */
    private val attrsMatcher by lazy {
        Pattern.compile(
            "^\"(.*)\"(?: daemon)*(?: prio=(\\d+))*(?: tid=(\\d+))*(?: ([a-zA-Z]+))*(?: .*)*", 0
        ).matcher(threadBlock).also {
            it.find()
        }
    }

    private val location: String?
        get() {
            // Uses the text inside the parentheses of the top frame, such as "Foo.java:12". With
            // no frames, there is no location.
            val name = stackFrames().firstOrNull()?.let { it.second } ?: return null
            return if (name.matches("(.*):(.*)".toRegex())) {
                name
            } else {
                // A frame without a line number gets a suffix. "Native Method" becomes "Native
                // Method:-2", and something like "Unknown Source" becomes "Unknown Source:-1".
                val index = if (name.equals("Native Method", ignoreCase = true)) {
                    -2
                } else {
                    -1
                }
                "$name:$index"
            }
        }


    private fun stackFrames(): Sequence<Pair<String, String?>> = sequence {
        val matcher = Pattern.compile(" {2}at (.*\\((.*)\\))", 0).matcher(threadBlock)
        // If reading a frame fails, the sequence stops early instead of throwing to the caller.
        kotlin.runCatching {
            while (matcher.find()) {
                // Each frame is rewritten as a tab-indented "at" line that ends in a newline, so
                // collectStack can append it as is.
                val frameFull = String.format("\t at %s\n", *arrayOf(matcher.group(1)))
                val frameType = matcher.group(2)
                yield(Pair(frameFull, frameType))
            }
        }
    }

    private fun toThreadJson(): JSONObject {
        val threadJsonObj = JSONObject()
        with(
            Pattern.compile(
                "^\"(.*)\"(?: daemon)*(?: prio=(\\d+))*(?: tid=(\\d+))*(?: ([a-zA-Z]+))*(?: .*)*", 0
            ).matcher(threadBlock)
        ) {
            find()
            kotlin.runCatching {
                group(1)?.let {
                    threadJsonObj.put("threadName", it)
                }
                // Groups 3 (tid) and 2 (prio) hold digits. Text that does not parse as a number is
                // skipped.
                group(3)?.let {
                    it.toLongOrNull()?.let { it1 -> threadJsonObj.put("threadId", it1) }
                }
                group(2)?.let {
                    it.toIntOrNull()?.let { it1 -> threadJsonObj.put("threadPriority", it1) }
                }
                group(4)?.let {
                    threadJsonObj.put("threadState", it)
                }
            }
        }
        with(Pattern.compile("group=\"(.*)\"", 0).matcher(threadBlock)) {
            find()
            kotlin.runCatching {
                threadJsonObj.put("threadGroup",
                    group(1)?.let { JSONObject().put("name", it) })
            }
        }
        return threadJsonObj
    }

    fun isMain(): Boolean {
        return runCatching {
            attrsMatcher.group(1).equals("main", ignoreCase = true)
        }.getOrElse { false }
    }

    fun isTerminated(): Boolean {
        return runCatching {
            attrsMatcher.group(4).equals(Thread.State.TERMINATED.name, ignoreCase = true)
        }.getOrElse { false }
    }


    // Builds the stack trace text from at most [limit] frames and reports how many were dropped
    private fun collectStack(
        limit: Int = Int.MAX_VALUE,
        prefix: String? = null
    ): Pair<String, Int> {
        var counter = 0
        val stacktraceBuilder = StringBuilder()
        prefix?.let {
            stacktraceBuilder.appendLine(it)
        }
        // onEach counts every frame, dropped ones included, so all frames are read while filter
        // keeps only the first limit. With 30 frames and limit 25, 25 are appended, counter
        // reaches 30 and 5 are reported dropped.
        stackFrames()
            .onEach {
                counter++
            }.filter {
                counter <= limit
            }.forEach {
                stacktraceBuilder.append(it.first)
            }

        // With fewer frames than limit the difference is negative and becomes 0, so the default
        // limit always reports 0.
        return Pair(stacktraceBuilder.toString(), (counter - limit).takeIf { it > 0 } ?: 0)
    }

    @Throws(JSONException::class)
    fun toJson(isMainThread: Boolean, limit: Int): JSONObject {
        val jsonObj = toThreadJson()
        val (strace, droppedFrames) = collectStack(limit = limit)
        // Only true when the block's own name is "main" and the caller also passes true.
        jsonObj.put("isMain", isMain() && isMainThread)
        jsonObj.put("isCrashing", false)
        jsonObj.put("stackTrace", strace)
        jsonObj.put("droppedFrames", droppedFrames)
        return JSONObject().put("thread", jsonObj)
    }

    @Throws(JSONException::class)
    fun toErrorJson(message: String, exception: String): JSONObject {
        val threadJsonObj = JSONObject().put("thread", toThreadJson())
        val errorObject = JSONObject().apply {
            put("name", message)
            put(
                "exception", exception
            )
            // The error stack has no frame limit and begins with the exception text on its own
            // line.
            put("stackTrace",
                collectStack(prefix = exception).first)
        }

        location?.let {
            errorObject.put("location", it)
        }

        threadJsonObj.put("error", errorObject)
        return threadJsonObj
    }

}
