package com.sendbird.android.shadow.okio

import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.net.Socket
import java.nio.file.OpenOption
import java.nio.file.Path

/**
 * Each member forwards unchanged to the Okio function with the same name and arguments, so results
 * and thrown exceptions are Okio's.
 */
object _DeprecatedOkio {

    @Throws(FileNotFoundException::class)
    fun appendingSink(file: File): Sink = Okio.appendingSink(file)

    fun blackhole(): Sink = Okio.blackhole()

    fun buffer(sink: Sink): BufferedSink = Okio.buffer(sink)

    fun buffer(source: Source): BufferedSource = Okio.buffer(source)

    @Throws(FileNotFoundException::class)
    fun sink(file: File): Sink = Okio.sink(file)

    fun sink(outputStream: OutputStream): Sink = Okio.sink(outputStream)

    /**
     * The options are spread into the call, so an empty vararg passes none.
     */
    @Throws(IOException::class)
    fun sink(path: Path, vararg options: OpenOption): Sink = Okio.sink(path, *options)

    @Throws(IOException::class)
    fun sink(socket: Socket): Sink = Okio.sink(socket)

    @Throws(FileNotFoundException::class)
    fun source(file: File): Source = Okio.source(file)

    fun source(inputStream: InputStream): Source = Okio.source(inputStream)

    @Throws(IOException::class)
    fun source(path: Path, vararg options: OpenOption): Source = Okio.source(path, *options)

    @Throws(IOException::class)
    fun source(socket: Socket): Source = Okio.source(socket)
}
