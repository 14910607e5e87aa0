/*
 * Exposes okio's extension-function factories for sinks and sources as ordinary member functions
 * of a singleton object, so callers can reach them through one named object instead of receiver
 * syntax. Each function passes its arguments unchanged to the matching okio extension and returns
 * that result. No state is kept between calls.
 */
package com.sendbird.android.shadow.okio

import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.net.Socket
import java.nio.file.OpenOption
import java.nio.file.Path
import okio.BufferedSink
import okio.BufferedSource
import okio.Sink
import okio.Source
import okio.appendingSink
import okio.blackholeSink
import okio.buffer
import okio.sink
import okio.source

object _DeprecatedOkio {

    @Throws(FileNotFoundException::class)
    fun appendingSink(file: File): Sink = file.appendingSink()

    /**
     * Returns okio's blackhole sink, which discards every byte written to it.
     */
    fun blackhole(): Sink = blackholeSink()

    fun buffer(sink: Sink): BufferedSink = sink.buffer()

    fun buffer(source: Source): BufferedSource = source.buffer()

    @Throws(FileNotFoundException::class)
    fun sink(file: File): Sink = file.sink()

    fun sink(outputStream: OutputStream): Sink = outputStream.sink()

    /**
     * The vararg options are spread back into the extension call, so passing no options forwards
     * none.
     */
    @Throws(IOException::class)
    fun sink(path: Path, vararg options: OpenOption): Sink = path.sink(*options)

    @Throws(IOException::class)
    fun sink(socket: Socket): Sink = socket.sink()

    @Throws(FileNotFoundException::class)
    fun source(file: File): Source = file.source()

    fun source(inputStream: InputStream): Source = inputStream.source()

    @Throws(IOException::class)
    fun source(path: Path, vararg options: OpenOption): Source = path.source(*options)

    @Throws(IOException::class)
    fun source(socket: Socket): Source = socket.source()
}
