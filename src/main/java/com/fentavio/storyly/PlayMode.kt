package com.fentavio.storyly

/** How far a shown group plays on: [Default] goes on to the groups after it, [StoryGroup] ends with the shown group. */
enum class PlayMode {
    Default,
    StoryGroup,
}
