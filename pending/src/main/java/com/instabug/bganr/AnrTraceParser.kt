/*
 * Turns an ANR trace stream into a list of AnrThread entries plus an optional string. It splits
 * the stream into per-thread text blocks and feeds each one to a builder that is capped by the
 * thread and frame limits.
 */
package com.instabug.bganr

import com.instabug.commons.di.CommonsLocator
import java.io.InputStream
import org.json.JSONException

internal class AnrTraceParser {
    @Throws(JSONException::class)
    fun parseTrace(
        traceStream: InputStream,
        message: String,
        exception: String,
        threadLimit: Int = CommonsLocator.threadingLimitsProvider.threadLimit,
        frameLimit: Int = CommonsLocator.threadingLimitsProvider.frameLimit,
    ): Pair<List<AnrThread>, String?> {
        val builder = AnrThreadsBuilder(
            threadLimit,
            frameLimit,
            message,
            exception,
        )

        // Blank blocks are dropped first, so only non-blank blocks are wrapped in a
        // ThreadBlockParser and added to the builder.
        TraceReader()
            .readThreads(traceStream)
            .filterNot(String::isBlank)
            .map(::ThreadBlockParser)
            .forEach(builder::addThread)

        return builder.build()
    }

    @Throws(JSONException::class)
    fun parseTraceMetadata(
        traceStream: InputStream,
        message: String,
        exception: String,
    ): Pair<List<AnrThread>, String?> = parseTrace(traceStream, message, exception)
}
