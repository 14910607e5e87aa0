/*
 * Defines analytics events for unfollow, follow-result and unblock taps, each turning its property
 * wrappers into a map under toMap with the event's name under "eventName". Each property class
 * holds one value that the events copy into their maps unchanged. The keys mix forms: the other
 * user's numeric id goes under "other_user_id", while FollowButtonClientEvent's optional text id
 * goes under "otherUserId".
 */
package app

import o.AnalyticsEvent

/** Tracked when a follow button showing a followed user is tapped. */
class UnfollowButtonClickedEvent(
    private val connectionStatus: ConnectionStatusProperty,
    private val otherUserId: OtherUserIdProperty,
    private val otherUserType: OtherUserTypeProperty,
    private val slotPosition: SlotPositionProperty,
    private val source: SourceProperty
) : AnalyticsEvent {
    /**
     * Each key maps to the wrapper's raw value, so otherUserId becomes a Long and slotPosition an
     * Int in the map.
     */
    override fun toMap(): Map<String, Any> = mapOf(
        "eventName" to "UnfollowButtonClicked",
        "connectionStatus" to connectionStatus.value,
        "other_user_id" to otherUserId.value,
        "other_user_type" to otherUserType.value,
        "slotPosition" to slotPosition.value,
        "source" to source.value
    )
}

/** Tracked when a follow's answer comes back: the status it was sent from, whether it went through, and its error. */
class FollowButtonClientEvent(
    private val connectionStatus: ConnectionStatusProperty,
    private val error: ErrorProperty,
    private val otherUserId: OtherUserIdProperty,
    private val otherUserType: OtherUserTypeProperty,
    private val slotPosition: SlotPositionProperty,
    private val source: SourceProperty,
    private val status: StatusProperty,
    private val otherUserIdText: OtherUserIdTextProperty?
) : AnalyticsEvent {
    /**
     * listOfNotNull drops the last pair when otherUserIdText is null, so the map then has no
     * "otherUserId" key rather than a null value: nine entries with the text id, eight without.
     */
    override fun toMap(): Map<String, Any> = listOfNotNull(
        "eventName" to "FollowButtonClient",
        "connectionStatus" to connectionStatus.value,
        "error" to error.value,
        "other_user_id" to otherUserId.value,
        "other_user_type" to otherUserType.value,
        "slotPosition" to slotPosition.value,
        "source" to source.value,
        "status" to status.value,
        otherUserIdText?.let { "otherUserId" to it.value }
    ).toMap()
}

class ConnectionStatusProperty(val value: String)

class OtherUserIdProperty(val value: Long)

class OtherUserTypeProperty(val value: String)

class SlotPositionProperty(val value: Int)

class SourceProperty(val value: String)

class ErrorProperty(val value: String)

class StatusProperty(val value: String)

class OtherUserIdTextProperty(val value: String)

/** Tracked when the follow button of a user the signed-in user blocked is tapped (the event o.UnblockClicked also names). */
class UnblockClickedEvent(
    private val connectionStatus: ConnectionStatusProperty,
    private val otherUserId: OtherUserIdProperty,
    private val slotPosition: SlotPositionProperty,
    private val source: SourceProperty
) : AnalyticsEvent {
    /**
     * Unlike the unfollow event, no "other_user_type" is sent, so this map always has five
     * entries.
     */
    override fun toMap(): Map<String, Any> = mapOf(
        "eventName" to "UnblockClicked",
        "connectionStatus" to connectionStatus.value,
        "other_user_id" to otherUserId.value,
        "slotPosition" to slotPosition.value,
        "source" to source.value
    )
}
