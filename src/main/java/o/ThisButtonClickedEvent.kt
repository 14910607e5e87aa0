package o

import fonts.RoundId

/**
 * A tap on a shared team card's "use this team" button (TeamShareEventsHelper), sent as the tree's UseThisTeamClicked
 * (app.UseThisTeamClicked) with its keys; a property left null is left out. The team-guru properties that it also
 * holds are never set from chat, and extra_value, which no caller sets, has no key.
 */
class ThisButtonClickedEvent(
    private val assistedYouToWin: Any?,
    private val channel_url: ChannelUrl?,
    private val favouritedBy: Any?,
    private val favouritedByYou: SplineFlag,
    private val filterSelection: ConfigValue,
    private val formatExpert: Any?,
    private val round_id: RoundId,
    private val selection: SelectionString?,
    private val sender_id: SenderId,
    private val snapshot_id: SnapshotId?,
    private val channel_type: ChannelType,
    private val sport: SportsName,
    private val tour_id: TourId,
    private val count_value: CountValue,
    private val index_value: IndexValue,
    private val extra_value: Any?,
    private val x_value: XValue,
    private val style_value: StyleValue
) : AnalyticsEvent {
    override fun toMap(): Map<String, Any> {
        val map = HashMap<String, Any>()
        map["eventName"] = "UseThisTeamClicked"
        assistedYouToWin?.let { map["assistedYouToWin"] = it }
        channel_url?.let { map["channelUrl"] = it.value }
        favouritedBy?.let { map["favouritedBy"] = it }
        map["favouritedByYou"] = favouritedByYou.value
        map["filterSelection"] = filterSelection.value
        formatExpert?.let { map["formatExpert"] = it }
        map["guruSortingRank"] = index_value.value
        map["guruTeamCount"] = count_value.value
        map["roundId"] = round_id.value
        selection?.let { map["selection"] = it.value }
        map["senderId"] = sender_id.value
        snapshot_id?.let { map["snapshotId"] = it.value }
        map["sortSelection"] = x_value.value
        map["source"] = channel_type.value
        map["sportsName"] = sport.value
        map["teamCardSortingRank"] = style_value.value
        map["tourId"] = tour_id.value
        return map
    }
}
