package o

import com.fentavio.storyly.StoryGroup

/** Where in the stories a product was acted on: its group. */
class HierarchyState(val group: StoryGroup?)
