@file:JvmName("_InflaterSourceExtensions")

package com.sendbird.android.shadow.okio

import java.util.zip.Inflater
import okio.InflaterSource
import okio.Source

/**
 * Returns a source that decompresses data read from this source with [inflater].
 */
fun Source.inflate(inflater: Inflater = Inflater()): InflaterSource = InflaterSource(this, inflater)
