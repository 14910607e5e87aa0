/*
 * Holds a story group's unseen-state colors and badge, any of which may be null.
 */
package o

internal data class StoryGroupStyle(
    val borderUnseenColors: List<Int>?,
    val textUnseenColor: Int?,
    val badge: StoryBadge?,
)
