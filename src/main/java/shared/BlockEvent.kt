package shared

import o.AnalyticsEvent

/** Tracked when the block-user sheet's choice is made: whom, from where, and which choice. */
class BlockEvent(
    val userIdParam: UserIdParam,
    val sourceParam: SourceParam,
    val selectionParam: SelectionParam
) : AnalyticsEvent {
    override fun toMap(): Map<String, Any> = mapOf(
        "eventName" to "Block",
        "userId" to userIdParam.value,
        "source" to sourceParam.value,
        "selection" to selectionParam.value
    )
}

class UserIdParam(val value: String)

class SourceParam(val value: String)

class SelectionParam(val value: String)
