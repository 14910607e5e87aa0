/*
 * Accepts any scroll cache key whose key field equals the held key's key field.
 */
package com.fentavio.storyly.data.managers.cache

import common.ScrollCacheKey

class ScrollCacheEntryMatcher(@JvmField val cacheKey: ScrollCacheKey) : (ScrollCacheKey) -> Boolean {
    override fun invoke(it: ScrollCacheKey): Boolean {
        return it.key == this.cacheKey.key
    }
}
