@file:JvmName("_DeflaterSinkExtensions")

package com.sendbird.android.shadow.okio

import java.util.zip.Deflater
import okio.DeflaterSink
import okio.Sink

/**
 * Returns a sink that compresses data with [deflater] and writes it to this sink.
 */
fun Sink.deflate(deflater: Deflater = Deflater()): DeflaterSink = DeflaterSink(this, deflater)
