package fonts

/** Where the story list was scrolled to, as the data manager's presenter is told of it (DataManager.loadOnScroll). */
class ScrollSource
