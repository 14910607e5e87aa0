package com.fentavio.storyly

/** What a story's media is. */
enum class StoryType { Image, Video }
