package o

// The team-share card's event properties (TeamShareEventsHelper, TeamCardLoaded, TeamCardClickedEvent), written from
// their calls: each holds the value its event sends.
data class CreationFlow(val value: String)
data class SnapshotId(val value: String)
data class SportsName(val value: String)
data class TourId(val value: Int)
data class TeamButtonStates(val value: String)
data class ChannelType(val value: String) {
    // o.GroupExitBlockConfirmedEvent and o.MediaSelectorOpenedEvent read it under these names.
    fun value() = value

    fun getType() = value
}

/** The number in the text; a text that is no such number gives the default. */
fun String.toInt(defaultValue: Int): Int = toIntOrNull() ?: defaultValue

fun String?.toLong(defaultValue: Long): Long = this?.toLongOrNull() ?: defaultValue
