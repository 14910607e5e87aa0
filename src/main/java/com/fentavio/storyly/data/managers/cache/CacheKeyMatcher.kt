package com.fentavio.storyly.data.managers.cache

import com.fentavio.storyly.StoryGroup

/** Matches the groups whose id is the captured group's. */
class CacheKeyMatcher(private val group: StoryGroup) : (StoryGroup) -> Boolean {
    override fun invoke(it: StoryGroup) = it.id == group.id
}
