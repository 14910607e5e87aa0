package com.fentavio.storyly

/** An interactive layer of a story (quiz, rating, comment …): the layer's id and kind; each kind adds its own values. */
open class StoryComponent(open val id: String, val type: StoryComponentType)
