package com.fentavio.storyly

/** The kind of an interactive layer of a story, as its component tells it. */
enum class StoryComponentType { Comment, Emoji, ImageQuiz, PromoCode, Rating }
