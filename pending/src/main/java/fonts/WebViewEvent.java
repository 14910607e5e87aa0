package fonts;

public final class WebViewEvent {
    @JsonName(value = "eventType")
    private String eventType;
    @JsonName(value = "redirectUrl")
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
        // Two events are equal when both strings match, and a null string matches only null.
        WebViewEvent webViewEvent = (WebViewEvent) obj;
        if (!ObjectUtils.areEqual((Object) this.eventType, (Object) webViewEvent.eventType))
            return false;
        if (!ObjectUtils.areEqual((Object) this.redirectUrl, (Object) webViewEvent.redirectUrl))
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        int result = eventType.hashCode();
        result = result * 31 + redirectUrl.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "WebViewEvent(eventType=" + eventType+ ", redirectUrl=" + redirectUrl + ")";
    }
}
