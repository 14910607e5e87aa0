package o

/** A log line sent as an analytics event ("data highway" logs): its text and tag. */
class LogEvent(private val message: LogMessage, private val tag: LogTag) : AnalyticsEvent {
    override fun toMap(): Map<String, Any> = hashMapOf("eventName" to "Log", "message" to message.value, "tag" to tag.value)
}

class LogMessage(val value: String)

class LogTag(val value: String)
