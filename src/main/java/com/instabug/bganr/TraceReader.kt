package com.instabug.bganr

import java.io.BufferedReader
import java.io.InputStream
import java.io.InputStreamReader

internal class TraceReader {
    private val threadBlockBuilder = StringBuilder()

    // Yields one thread block at a time from the "DALVIK THREADS" section of an ANR trace
    fun readThreads(traceStream: InputStream): Sequence<String> = sequence {
        // The stream can be consumed only once, so the sequence allows a single iteration; the
        // reader closes once every line has been read.
        BufferedReader(InputStreamReader(traceStream, Charsets.UTF_8)).use { reader ->
            reader.lineSequence()
                .dropWhile(NotDalvikHeaderFilter::accept)
                .takeWhile(NotEndMarkerFilter::accept)
                .filterNot(DalvikHeaderFilter::accept)
                .onEach(threadBlockBuilder::appendLine)
                .forEach {
                    // The blank line is appended before flushing, so each yielded block keeps it
                    // as a trailing newline.
                    flush(it)
                }
        }
    }.constrainOnce()

    private object DalvikHeaderFilter {
        // The thread count inside the parentheses may be empty.
        fun accept(line: String) = line.matches(Regex("DALVIK THREADS \\(\\d*\\):"))
    }


    private object NotEndMarkerFilter {
        fun accept(line: String) = !line.matches(Regex("----- end \\d* -----"))
    }


    private object NotDalvikHeaderFilter {
        fun accept(line: String) = !line.matches(Regex("DALVIK THREADS \\(\\d*\\):"))

    }

    // A blank line ends a thread block: emit what was collected and start over
    private suspend fun SequenceScope<String>.flush(it: String) {
        if (it.isNotBlank()) return
        yield(threadBlockBuilder.toString())
        threadBlockBuilder.setLength(0)
    }
}
