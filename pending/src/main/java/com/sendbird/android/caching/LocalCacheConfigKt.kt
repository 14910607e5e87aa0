/*
 * Returns a validated copy and leaves the receiver unchanged: a maxSize of 10 becomes 64, while
 * 256 stays 256.
 */
@file:JvmName("LocalCacheConfigKt")

package com.sendbird.android.caching

import com.sendbird.android.internal.log.Logger
import kotlin.math.max

internal fun LocalCacheConfig.copyWithValidation(): LocalCacheConfig {
    return copy(
        maxSize = max(this.maxSize, 64L),
        clearOrder = when {
            // A CUSTOM order with a null comparator is logged and replaced, and the null
            // comparator is copied over as is.
            this.clearOrder == CachedDataClearOrder.CUSTOM && this.customClearOrderComparator == null -> {
                Logger.w("LocalCacheConfig.clearOrder is set to 'custom', but the LocalCacheConfig.customClearOrderComparator was not set. SDK will use default clearOrder.")
                CachedDataClearOrder.MESSAGE_COLLECTION_ACCESSED_AT
            }
            else -> this.clearOrder
        }
    )
}
