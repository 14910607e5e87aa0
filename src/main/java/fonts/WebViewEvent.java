/*
 * Gson-mapped event with two string fields, read through accessors only and compared by value.
 */
package fonts;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class WebViewEvent {
    /**
     * There is no constructor or setter: Gson fills these fields from the given JSON names, and a
     * name missing from the JSON leaves its field null.
     */
    @SerializedName(value = "eventType")
    private String eventType;
    @SerializedName(value = "redirectUrl")
    private String redirectUrl;

    public final String eventType() {
        return eventType;
    }

    public final String redirectUrl() {
        return redirectUrl;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (!(obj instanceof WebViewEvent))
            return false;
        WebViewEvent webViewEvent = (WebViewEvent) obj;
        // Intrinsics.areEqual treats two nulls as equal, so two events whose fields are all
        // missing compare equal.
        if (!Intrinsics.areEqual((Object) this.eventType, (Object) webViewEvent.eventType))
            return false;
        if (!Intrinsics.areEqual((Object) this.redirectUrl, (Object) webViewEvent.redirectUrl))
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        // A null field hashes as 0, so two null fields give 0.
        int result = eventType == null ? 0 : eventType.hashCode();
        result = result * 31 + (redirectUrl == null ? 0 : redirectUrl.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "WebViewEvent(eventType=" + eventType+ ", redirectUrl=" + redirectUrl + ")";
    }
}
