/*
 * Message load origin; API loads and cache chunk loads count as continuous.
 */
package com.sendbird.android.internal.message

public sealed class LoadSource {
    data class Cache(val fromChunk: Boolean) : LoadSource()
    object Api : LoadSource()

    public val isContinuous: Boolean
        get() = this is Api || (this is Cache && fromChunk)
}
