package com.fentavio.storyly.config.styling

/** The background box of a text layer: square, slightly or fully rounded, or offset over a block of the text colour. */
enum class BorderStyle { SHARP, SOFT, ROUND, RETRO }
