package com.fentavio.storyly.config.styling

/** The lines drawn through or under a layer's text. */
enum class TextDecoration { UNDERLINE, STRIKE_THROUGH, UNDERLINE_AND_STRIKE_THROUGH }
