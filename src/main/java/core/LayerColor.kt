package core

/** A colour of a story layer (ARGB). */
data class LayerColor(val color: Int)
