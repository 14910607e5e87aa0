/*
 * Matches animation cache keys against the held key by comparing their key fields for equality.
 */
package com.fentavio.storyly.data.managers.cache

import common.AnimationCacheKey

class AnimationCacheKeyMatcher(@JvmField val cacheKey: AnimationCacheKey) : (AnimationCacheKey) -> Boolean {
    override fun invoke(it: AnimationCacheKey): Boolean {
        return it.key == cacheKey.key
    }
}
