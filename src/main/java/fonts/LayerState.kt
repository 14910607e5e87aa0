package fonts

/** What the user has done with an interactive layer. */
enum class LayerState { Idle, Interacted }
