package fonts

/** A story's layer as the presenter's callbacks name it. */
typealias LayerItem = shared.StorylyLayerItem
