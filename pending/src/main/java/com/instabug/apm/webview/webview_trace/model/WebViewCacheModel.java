/*
 * Immutable record of one finished web-view trace in the form it is cached: URL, start time and
 * duration in microseconds, a full-screen flag, and vitals already serialized as JSON text.
 * equals, hashCode and toString all cover the same five fields, so two records holding the same
 * values are interchangeable in sets and maps.
 */
package com.instabug.apm.webview.webview_trace.model;

import kotlin.jvm.internal.Intrinsics;

public final class WebViewCacheModel {
    private final long durationMicro;
    private final boolean isFullScreen;
    private final long startTimestampMicro;
    private final String url;
    /**
     * Serialized vitals. This may be null, and equals, hashCode and toString all accept that.
     */
    private final String vitalsJson;

    public WebViewCacheModel(String url, long startTimeStampMicro, long durationMicro, boolean isFulScreen, String vitalsJsonObject) {
        // A null URL throws here at construction, which is why hashCode can call url.hashCode()
        // without a null guard.
        Intrinsics.checkNotNullParameter(url, "url");
        this.url = url;
        this.startTimestampMicro = startTimeStampMicro;
        this.durationMicro = durationMicro;
        this.isFullScreen = isFulScreen;
        this.vitalsJson = vitalsJsonObject;
    }

    public final long getDurationMicro() {
        return this.durationMicro;
    }

    public final boolean isFullScreen() {
        return this.isFullScreen;
    }

    public final long getStartTimestampMicro() {
        return this.startTimestampMicro;
    }

    public final String getUrl() {
        return this.url;
    }

    public final String getVitalsJson() {
        return this.vitalsJson;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof WebViewCacheModel)) {
            return false;
        }
        WebViewCacheModel webViewCacheModel = (WebViewCacheModel) other;
        if (!Intrinsics.areEqual(this.url, webViewCacheModel.url) || this.startTimestampMicro != webViewCacheModel.startTimestampMicro) {
            return false;
        }
        if (this.durationMicro != webViewCacheModel.durationMicro || this.isFullScreen != webViewCacheModel.isFullScreen) {
            return false;
        }
        return Intrinsics.areEqual(this.vitalsJson, webViewCacheModel.vitalsJson);
    }

    @Override
    public int hashCode() {
        // Folds the fields in declaration order with the multiplier 31. isFullScreen adds 1 or 0
        // and a null vitalsJson adds 0, so records that are equal under equals always hash alike.
        return (((((((((this.url.hashCode() * 31) + Long.hashCode(this.startTimestampMicro)) * 31) + Long.hashCode(this.durationMicro)) * 31) + (this.isFullScreen ? 1 : 0)) * 31) + (this.vitalsJson == null ? 0 : this.vitalsJson.hashCode())));
    }

    @Override
    public String toString() {
        // The labels follow the constructor parameter names, not the field names, so the output
        // reads e.g. isFulScreen=true and vitalsJsonObject=....
        return "WebViewCacheModel(url=" + this.url + ", startTimeStampMicro=" + this.startTimestampMicro + ", durationMicro=" + this.durationMicro + ", isFulScreen=" + this.isFullScreen + ", vitalsJsonObject=" + this.vitalsJson + ')';
    }
}
