/*
 * Mutable accumulator for one web-view trace, tied to a fixed UI trace id. The first event capture
 * is set only through a constructor. Setters fill in the URL, last capture, full-screen flag and
 * vitals as data arrives, and each of these may start null. isComplete reports when the URL, both
 * captures and the full-screen flag are present, which are the four fields the cache-model mapper
 * checks before it builds a cache record. Vitals are optional.
 */
package com.instabug.apm.webview.webview_trace.model;

import com.instabug.apm.model.EventTimeMetricCapture;

import java.util.Map;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class WebViewTraceModel {
    private EventTimeMetricCapture firstEventTimeCapture;
    private EventTimeMetricCapture lastEventTimeCapture;
    private Boolean isFullScreen;
    /**
     * The only final field; it names the owning UI trace for the whole life of the object.
     */
    private final long uiTraceId;
    private String url;
    /**
     * Untyped map of vital values. It is handed to the vitals mapper only when a cache record is
     * built.
     */
    private Map vitals;

    public WebViewTraceModel(long uiTraceId, String url, EventTimeMetricCapture firstEventTimeCapture, EventTimeMetricCapture lastEventTimeCapture, Boolean isFullScreen, Map vitals) {
        this.uiTraceId = uiTraceId;
        this.url = url;
        this.firstEventTimeCapture = firstEventTimeCapture;
        this.lastEventTimeCapture = lastEventTimeCapture;
        this.isFullScreen = isFullScreen;
        this.vitals = vitals;
    }

    /**
     * Default-argument form: each set bit in the mask replaces one argument with null (2 url, 4
     * first capture, 8 last capture, 16 full-screen, 32 vitals). For example, mask 60 keeps only
     * the id and the url.
     */
    public /* synthetic */ WebViewTraceModel(long j, String str, EventTimeMetricCapture eventTimeMetricCapture, EventTimeMetricCapture eventTimeMetricCapture2, Boolean bool, Map map, int i, DefaultConstructorMarker defaultConstructorMarker) {
        this(j, (i & 2) != 0 ? null : str, (i & 4) != 0 ? null : eventTimeMetricCapture, (i & 8) != 0 ? null : eventTimeMetricCapture2, (i & 16) != 0 ? null : bool, (i & 32) != 0 ? null : map);
    }

    public final EventTimeMetricCapture getFirstEventTimeCapture() {
        return this.firstEventTimeCapture;
    }

    public final void setLastEventTimeCapture(EventTimeMetricCapture eventTimeMetricCapture) {
        this.lastEventTimeCapture = eventTimeMetricCapture;
    }

    public final void setFullScreen(Boolean bool) {
        this.isFullScreen = bool;
    }

    public final void setUrl(String str) {
        this.url = str;
    }

    public final void setVitals(Map map) {
        this.vitals = map;
    }

    public final EventTimeMetricCapture getLastEventTimeCapture() {
        return this.lastEventTimeCapture;
    }

    public final long getUiTraceId() {
        return this.uiTraceId;
    }

    public final String getUrl() {
        return this.url;
    }

    public final Map getVitals() {
        return this.vitals;
    }

    public final Boolean getFullScreen() {
        return this.isFullScreen;
    }

    /**
     * True as soon as the flag is known, whether true or false. It is false only while the flag is
     * still null.
     */
    public final boolean hasFullScreen() {
        return this.isFullScreen != null;
    }

    public final boolean isComplete() {
        // Checks only for nulls. A trace with full-screen false and no vitals still counts as
        // complete.
        return (this.url == null || this.firstEventTimeCapture == null || this.lastEventTimeCapture == null || this.isFullScreen == null) ? false : true;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof WebViewTraceModel)) {
            return false;
        }
        WebViewTraceModel webViewTraceModel = (WebViewTraceModel) other;
        if (this.uiTraceId != webViewTraceModel.uiTraceId || !Intrinsics.areEqual(this.url, webViewTraceModel.url) || !Intrinsics.areEqual(this.firstEventTimeCapture, webViewTraceModel.firstEventTimeCapture) || !Intrinsics.areEqual(this.lastEventTimeCapture, webViewTraceModel.lastEventTimeCapture)) {
            return false;
        }
        return Intrinsics.areEqual(this.isFullScreen, webViewTraceModel.isFullScreen) && Intrinsics.areEqual(this.vitals, webViewTraceModel.vitals);
    }

    @Override
    public int hashCode() {
        // Uses the same 31-multiplier fold as equals' field set, and each null field adds 0.
        int hashCode = Long.hashCode(this.uiTraceId);
        String str = this.url;
        int hashCode2 = hashCode * 31;
        int i2 = 0;
        int hashCode3 = (hashCode2 + (str == null ? 0 : str.hashCode())) * 31;
        int hashCode4 = (((hashCode3 + (this.firstEventTimeCapture == null ? 0 : this.firstEventTimeCapture.hashCode())) * 31) + (this.lastEventTimeCapture == null ? 0 : this.lastEventTimeCapture.hashCode())) * 31;
        int hashCode5 = (hashCode4 + (this.isFullScreen == null ? 0 : this.isFullScreen.hashCode())) * 31;
        Map map = this.vitals;
        if (map != null) {
            i2 = map.hashCode();
        }
        return hashCode5 + i2;
    }

    @Override
    public String toString() {
        return "WebViewTraceModel(uiTraceId=" + this.uiTraceId + ", url=" + this.url + ", firstEventTimeCapture=" + this.firstEventTimeCapture + ", lastEventTimeCapture=" + this.lastEventTimeCapture + ", isFullScreen=" + this.isFullScreen + ", vitals=" + this.vitals + ')';
    }
}
