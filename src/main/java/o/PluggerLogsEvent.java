/*
 * Analytics event named PluggerLogs that holds twelve typed wrapper fields. getProperties flattens
 * them into a map keyed by property name. It always writes eventName, description, logType and
 * tag, and adds each other field only when that field is non-null, so an absent optional value
 * leaves out its key instead of mapping to null. equals, hashCode and toString give value
 * semantics over all twelve fields.
 */
package o;
import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;
import java.util.Map;

public final class PluggerLogsEvent implements PropertiesEvent {
    /**
     * Required, like logType and tag: the constructor rejects null for these three, and
     * getProperties, hashCode and toString use them without a check.
     */
    private final PluggerLogDescription description;
    /**
     * Optional, like the other eight fields besides description, logType and tag; null means the
     * key is left out of the property map.
     */
    private final PluggerLogExceptionClass exceptionClass;
    private final PluggerLogType logType;
    private final PluggerLogRequestTimeStamp requestTimeStamp;
    private final PluggerLogRequestedKey requestedKey;
    private final PluggerLogRequestedSource requestedSource;
    private final PluggerLogRequestedValue requestedValue;
    private final PluggerLogResponseTimeStamp responseTimeStamp;
    private final PluggerLogStackTrace stackTrace;
    private final PluggerLogStatusCode statusCode;
    private final LogTagString tag;
    private final PluggerLogTraceId traceId;

    public PluggerLogsEvent(PluggerLogDescription description, PluggerLogExceptionClass exceptionClass, PluggerLogType logType, PluggerLogRequestTimeStamp requestTimeStamp, PluggerLogRequestedKey requestedKey, PluggerLogRequestedSource requestedSource, PluggerLogRequestedValue requestedValue, PluggerLogResponseTimeStamp responseTimeStamp, PluggerLogStackTrace stackTrace, PluggerLogStatusCode statusCode, LogTagString tag, PluggerLogTraceId traceId) {
        // The parameter names in these messages carry a leading underscore, matching the names
        // toString prints.
        Intrinsics.checkNotNullParameter(description, "_description");
        Intrinsics.checkNotNullParameter(logType, "_logType");
        Intrinsics.checkNotNullParameter(tag, "_tag");
        this.description = description;
        this.exceptionClass = exceptionClass;
        this.logType = logType;
        this.requestTimeStamp = requestTimeStamp;
        this.requestedKey = requestedKey;
        this.requestedSource = requestedSource;
        this.requestedValue = requestedValue;
        this.responseTimeStamp = responseTimeStamp;
        this.stackTrace = stackTrace;
        this.statusCode = statusCode;
        this.tag = tag;
        this.traceId = traceId;
    }

    @Override
    public final Map<String, Object> getProperties() {
        // A new HashMap on each call, so callers can modify it without affecting the event; key
        // order is not defined.
        Map<String, Object> map = new HashMap<>();
        map.put("eventName", "PluggerLogs");
        // getValue() is stored, so the map holds the inner values rather than the wrapper objects.
        map.put("description", this.description.getValue());
        PluggerLogExceptionClass exceptionClass = this.exceptionClass;
        if (exceptionClass != null) {
            map.put("exceptionClass", exceptionClass.getValue());
        }
        // No null check, because the constructor requires logType.
        map.put("logType", this.logType.getValue());
        PluggerLogRequestTimeStamp requestTimeStamp = this.requestTimeStamp;
        if (requestTimeStamp != null) {
            map.put("requestTimeStamp", requestTimeStamp.getValue());
        }
        PluggerLogRequestedKey requestedKey = this.requestedKey;
        if (requestedKey != null) {
            map.put("requestedKey", requestedKey.getValue());
        }
        PluggerLogRequestedSource requestedSource = this.requestedSource;
        if (requestedSource != null) {
            map.put("requestedSource", requestedSource.getValue());
        }
        PluggerLogRequestedValue requestedValue = this.requestedValue;
        if (requestedValue != null) {
            map.put("requestedValue", requestedValue.getValue());
        }
        PluggerLogResponseTimeStamp responseTimeStamp = this.responseTimeStamp;
        if (responseTimeStamp != null) {
            map.put("responseTimeStamp", responseTimeStamp.getValue());
        }
        PluggerLogStackTrace stackTrace = this.stackTrace;
        if (stackTrace != null) {
            map.put("stackTrace", stackTrace.getValue());
        }
        PluggerLogStatusCode statusCode = this.statusCode;
        if (statusCode != null) {
            map.put("statusCode", statusCode.getValue());
        }
        map.put("tag", this.tag.getValue());
        PluggerLogTraceId traceId = this.traceId;
        if (traceId != null) {
            map.put("traceId", traceId.getValue());
        }
        return map;
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof PluggerLogsEvent)) {
                return false;
            }
            // Every field is compared with Intrinsics.areEqual, which treats two nulls as equal,
            // so two events with the same optional fields absent and the rest equal match.
            PluggerLogsEvent other = (PluggerLogsEvent) obj;
            if (!Intrinsics.areEqual(this.description, other.description) || !Intrinsics.areEqual(this.exceptionClass, other.exceptionClass) || !Intrinsics.areEqual(this.logType, other.logType) || !Intrinsics.areEqual(this.requestTimeStamp, other.requestTimeStamp) || !Intrinsics.areEqual(this.requestedKey, other.requestedKey) || !Intrinsics.areEqual(this.requestedSource, other.requestedSource) || !Intrinsics.areEqual(this.requestedValue, other.requestedValue) || !Intrinsics.areEqual(this.responseTimeStamp, other.responseTimeStamp) || !Intrinsics.areEqual(this.stackTrace, other.stackTrace) || !Intrinsics.areEqual(this.statusCode, other.statusCode) || !Intrinsics.areEqual(this.tag, other.tag) || !Intrinsics.areEqual(this.traceId, other.traceId)) {
                return false;
            }
        }
        return true;
    }

    public final int hashCode() {
        // A 31-based combination in field order, with null fields adding 0 and the three required
        // fields hashed directly; it agrees with equals because both cover the same twelve fields.
        int hashCode = this.description.hashCode();
        PluggerLogExceptionClass exceptionClass = this.exceptionClass;
        int i = 0;
        int hashCode2 = (hashCode * 31) + (exceptionClass == null ? 0 : exceptionClass.hashCode());
        int hashCode3 = this.logType.hashCode();
        PluggerLogRequestTimeStamp requestTimeStamp = this.requestTimeStamp;
        int hashCode4 = requestTimeStamp == null ? 0 : requestTimeStamp.hashCode();
        PluggerLogRequestedKey requestedKey = this.requestedKey;
        int hashCode5 = requestedKey == null ? 0 : requestedKey.hashCode();
        PluggerLogRequestedSource requestedSource = this.requestedSource;
        int hashCode6 = requestedSource == null ? 0 : requestedSource.hashCode();
        PluggerLogRequestedValue requestedValue = this.requestedValue;
        int hashCode7 = requestedValue == null ? 0 : requestedValue.hashCode();
        PluggerLogResponseTimeStamp responseTimeStamp = this.responseTimeStamp;
        int hashCode8 = responseTimeStamp == null ? 0 : responseTimeStamp.hashCode();
        PluggerLogStackTrace stackTrace = this.stackTrace;
        int hashCode9 = stackTrace == null ? 0 : stackTrace.hashCode();
        PluggerLogStatusCode statusCode = this.statusCode;
        int hashCode10 = statusCode == null ? 0 : statusCode.hashCode();
        int hashCode11 = this.tag.hashCode();
        PluggerLogTraceId traceId = this.traceId;
        if (traceId != null) {
            i = traceId.hashCode();
        }
        // Each step multiplies the running value by 31 before adding the next field's hash, and
        // overflow wraps as normal int arithmetic.
        return (((((((((((((((((((hashCode2 * 31) + hashCode3) * 31) + hashCode4) * 31) + hashCode5) * 31) + hashCode6) * 31) + hashCode7) * 31) + hashCode8) * 31) + hashCode9) * 31) + hashCode10) * 31) + hashCode11) * 31) + i;
    }

    public final String toString() {
        // Output looks like PluggerLogs(_description=..., _exceptionClass=null, ...), printing
        // null for absent fields rather than omitting them as getProperties does.
        StringBuilder sb = new StringBuilder("PluggerLogs(_description=");
        sb.append(this.description);
        sb.append(", _exceptionClass=");
        sb.append(this.exceptionClass);
        sb.append(", _logType=");
        sb.append(this.logType);
        sb.append(", _requestTimeStamp=");
        sb.append(this.requestTimeStamp);
        sb.append(", _requestedKey=");
        sb.append(this.requestedKey);
        sb.append(", _requestedSource=");
        sb.append(this.requestedSource);
        sb.append(", _requestedValue=");
        sb.append(this.requestedValue);
        sb.append(", _responseTimeStamp=");
        sb.append(this.responseTimeStamp);
        sb.append(", _stackTrace=");
        sb.append(this.stackTrace);
        sb.append(", _statusCode=");
        sb.append(this.statusCode);
        sb.append(", _tag=");
        sb.append(this.tag);
        sb.append(", _traceId=");
        sb.append(this.traceId);
        sb.append(')');
        return sb.toString();
    }
}
