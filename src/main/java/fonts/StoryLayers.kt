package fonts

/** A story's layer that links to [url]. */
data class LinkLayer(val url: String?)

/** A story's layer that shows a (promo) [code]. */
data class CodeLayer(val code: String?)

/** A story's layer that shows nothing: a tap area. */
class EmptyLayer

/** A story's layer whose tap carries its [action]. */
data class ActionLayer(val action: String?)

/** A story's layer that shows the picture at [image]. */
data class ImageLayer(val image: String?)
