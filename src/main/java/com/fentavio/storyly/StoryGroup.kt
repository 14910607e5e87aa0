package com.fentavio.storyly

import o.StoryMedia
import shared.StorylyLayerItem

/** A story group as the SDK shows it (its icon at [iconUrl]): its stories play one after another. */
data class StoryGroup(val id: String, val title: String, val stories: List<Story>, val iconUrl: String? = null)

/** A story of a group, shown for [duration] ms: its media (served at [url]) with the components of its interactive layers, and the layers it shows. */
data class Story(
    val id: String, val title: String, val duration: Long, val media: StoryMedia? = null, val layers: List<StorylyLayerItem> = emptyList(),
    val url: String? = null,
)
