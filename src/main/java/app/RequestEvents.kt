package app

import com.app.dream11.model.NewEvents
import o.AnalyticsEvent

class RequestCountRange(val value: Int)

class RequestsContainerProperty(val value: String)

/** Tracked when the message requests are opened from their indicator. */
class RequestsOpenedEvent(private val range: RequestCountRange, private val container: RequestsContainerProperty) : AnalyticsEvent {
    override fun toMap(): Map<String, Any> =
        mapOf("eventName" to "RequestsOpened", "requestCount" to range.value, "requestsContainer" to container.value)
}

/** Tracked when a message-request component is tapped. */
class RequestsActionEvent(private val range: RequestCountRange, private val container: RequestsContainerProperty) : AnalyticsEvent {
    override fun toMap(): Map<String, Any> =
        mapOf("eventName" to "RequestsAction", "requestCount" to range.value, "requestsContainer" to container.value)
}

/** Tracked when the request count is shown. */
class RequestsViewEvent(private val range: RequestCountRange) : AnalyticsEvent {
    override fun toMap(): Map<String, Any> = mapOf("eventName" to "RequestsView", "requestCount" to range.value)
}

/** The in-house events of a message request's accept or reject, and of the chat flow a rejection opens. */
object RequestAnalytics {
    fun trackRequestAction(
        social: SocialFeature, requestsContainer: String, selectedValue: String, rank: String,
        rejectInProgress: Boolean, channelUrl: String
    ) {
        social.trackEvent(
            NewEvents("RequestAction").addProperty("requestsContainer", requestsContainer)
                .addProperty("selectedValue", selectedValue).addProperty("rank", rank)
                .addProperty("rejectInProgress", rejectInProgress).addProperty("channelUrl", channelUrl)
        )
    }

    fun trackChatFlow(social: SocialFeature, requestAction: String, requestsContainer: String, channelUrl: String, chatTypeClass: String) {
        social.trackEvent(
            NewEvents(chatTypeClass).addProperty("requestAction", requestAction)
                .addProperty("requestsContainer", requestsContainer).addProperty("channelUrl", channelUrl)
        )
    }
}
