package com.fentavio.storyly

/** A story group as the SDK shows it: its stories play one after another. */
data class StoryGroup(val id: String, val title: String, val stories: List<Story>)

/** A story of a group, shown for [duration] ms. */
data class Story(val id: String, val title: String, val duration: Long)
