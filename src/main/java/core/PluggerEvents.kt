package core

import o.AnalyticsEvent

/** The plugger start's failure event: what failed and where. */
class PluggerFailureEvent(private val failureCause: FailureCause, private val failureSource: FailureSource) : AnalyticsEvent {
    override fun toMap(): Map<String, Any> =
        hashMapOf("eventName" to "PluggerFailure", "failureCause" to failureCause.value, "failureSource" to failureSource.value)
}

class FailureCause(val value: String)

class FailureSource(val value: String)

/**
 * A plugger error, as a "PluggerLogs" event: its message, exception class, kind, the request it came from (time, key,
 * source, value, response time), stack trace, status code, origin and the SDK's version. A null value is left out.
 */
class PluggerErrorEvent(
    private val description: ExceptionMessage,
    private val exceptionClass: ErrorDetails.ExceptionClass?,
    private val logType: ErrorKind,
    private val requestTimeStamp: String?,
    private val requestedKey: String?,
    private val requestedSource: String?,
    private val requestedValue: String?,
    private val responseTimeStamp: String?,
    private val stackTrace: ErrorStackTrace?,
    private val statusCode: String?,
    private val tag: ErrorOrigin,
    private val sdkVersion: SdkVersion?
) : AnalyticsEvent {
    override fun toMap(): Map<String, Any> = linkedMapOf(
        "eventName" to "PluggerLogs", "description" to description.value, "exceptionClass" to exceptionClass?.value,
        "logType" to logType.value, "requestTimeStamp" to requestTimeStamp, "requestedKey" to requestedKey,
        "requestedSource" to requestedSource, "requestedValue" to requestedValue, "responseTimeStamp" to responseTimeStamp,
        "stackTrace" to stackTrace?.value, "statusCode" to statusCode, "tag" to tag.value, "sdkVersion" to sdkVersion?.value
    ).filterValues { it != null }.mapValues { it.value!! }
}

class ExceptionMessage(val value: String)

class ErrorDetails {
    class ExceptionClass(val value: String)
}

class ErrorKind(val value: String)

class ErrorStackTrace(val value: String)

class ErrorOrigin(val value: String)

class SdkVersion(val value: String)
