package com.fentavio.storyly

/** The kind of a story group: plain groups, and moments, whose layers use the fonts the app registers. */
enum class StoryGroupType {
    Default,
    MomentsDefault,
}
