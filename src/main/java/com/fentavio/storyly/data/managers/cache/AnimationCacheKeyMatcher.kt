package com.fentavio.storyly.data.managers.cache

import common.AnimationCacheKey

/**
 * Matches cached entries whose key equals the captured key's.
 */
class a(@JvmField val a: AnimationCacheKey) : (AnimationCacheKey) -> Boolean {
    override fun invoke(it: AnimationCacheKey): Boolean {
        return it.key == a.key
    }
}
