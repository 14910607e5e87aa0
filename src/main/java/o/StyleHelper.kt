package o

import com.fentavio.storyly.StoryGroup

/** What an event of the stories reports: the group at a position, and what runs once it is reported. */
object StyleHelper {
    class Snapshot(val group: StoryGroup, val callback: (() -> Unit)?)

    /** The snapshot of the group at [position]; null when no group stands there. */
    @JvmStatic
    fun computeOf(groups: List<StoryGroup>, position: Int): Snapshot? = groups.getOrNull(position)?.let { Snapshot(it, null) }
}
