/*
 * Holds the mutable local cache settings. copy builds a new instance with any fields overridden,
 * and copyWithValidation relies on copy to produce a normalized config.
 */
package com.sendbird.android.caching

import java.util.Comparator

public class LocalCacheConfig {
    public var sqlCipherConfig: SqlcipherConfig? = null
    public var maxSize: Long = 256
    public var clearOrder: CachedDataClearOrder = CachedDataClearOrder.MESSAGE_COLLECTION_ACCESSED_AT
    /**
     * If this is null while clearOrder is CUSTOM, copyWithValidation falls back to
     * MESSAGE_COLLECTION_ACCESSED_AT.
     */
    public var customClearOrderComparator: Comparator<CachedBaseChannelInfo>? = null
    public var enableAutoResend: Boolean = true

    /**
     * Generates overloads so Java callers can leave out trailing arguments, which keep their
     * current values.
     */
    @JvmOverloads
    public fun copy(
        sqlCipherConfig: SqlcipherConfig? = this.sqlCipherConfig,
        maxSize: Long = this.maxSize,
        clearOrder: CachedDataClearOrder = this.clearOrder,
        customClearOrderComparator: Comparator<CachedBaseChannelInfo>? = this.customClearOrderComparator,
        enableAutoResend: Boolean = this.enableAutoResend
    ): LocalCacheConfig {
        // The new instance shares the sqlCipherConfig and comparator references with this one.
        return LocalCacheConfig().also { copy ->
            copy.sqlCipherConfig = sqlCipherConfig
            copy.maxSize = maxSize
            copy.clearOrder = clearOrder
            copy.customClearOrderComparator = customClearOrderComparator
            copy.enableAutoResend = enableAutoResend
        }
    }

    override fun toString(): String {
        return "LocalCacheConfig(sqlCipherConfig=$sqlCipherConfig, maxSize=$maxSize, clearOrder=$clearOrder, customClearOrderComparator=$customClearOrderComparator, enableAutoResend=$enableAutoResend)"
    }

    /**
     * Compares sqlCipherConfig, maxSize, clearOrder and enableAutoResend, but not
     * customClearOrderComparator.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as LocalCacheConfig

        if (sqlCipherConfig != other.sqlCipherConfig) return false
        if (maxSize != other.maxSize) return false
        if (clearOrder != other.clearOrder) return false
        if (enableAutoResend != other.enableAutoResend) return false

        return true
    }

    /**
     * Hashes a subset of the fields that equals compares, so equal configs get equal hashes.
     */
    override fun hashCode(): Int {
        var result = sqlCipherConfig?.hashCode() ?: 0
        result = 31 * result + maxSize.hashCode()
        result = 31 * result + clearOrder.hashCode()

        return result
    }


}
