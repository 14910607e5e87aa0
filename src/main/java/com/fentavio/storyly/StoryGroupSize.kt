package com.fentavio.storyly

/** The size of the story groups' list items: a small group gets smaller badge text. */
enum class StoryGroupSize { Large, Small }
