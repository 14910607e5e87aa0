package com.fentavio.storyly.data.managers.cache

import com.fentavio.storyly.Story

/** Matches the stories whose id is the captured story's. */
class ScrollCacheKeyMatcher(private val story: Story) : (Story) -> Boolean {
    override fun invoke(it: Story) = it.id == story.id
}
