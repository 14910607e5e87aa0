package o

/**
 * One event of the payments SDK's analytics batch (o.EventBatch): its name and parameters, as o.AnalyticsTracker
 * makes it (the first commit's AnalyticsEvent(name, params); the tree's o.AnalyticsEvent is the app's event interface).
 */
class SdkAnalyticsEvent(val name: String, val params: Map<String, Any?>) : AnalyticsEvent {
    override fun toMap(): Map<String, Any?> = params + ("eventName" to name)
}
