/*
 * Converts an in-progress trace into a cache record, or into null when any required field is
 * missing. The start time is the first capture's timestamp. The duration is the last capture
 * measured from the first. Vitals are serialized by the injected mapper, which may itself return
 * null.
 */
package com.instabug.apm.webview.webview_trace.model;

import com.instabug.apm.model.EventTimeMetricCapture;
import com.instabug.library.map.Mapper;

import kotlin.jvm.internal.Intrinsics;

public final class WebViewCacheModelMapper implements com.instabug.library.map.Mapper {
    private final Mapper vitalsJsonMapper;

    public WebViewCacheModelMapper(Mapper vitalsJsonMapper) {
        Intrinsics.checkNotNullParameter(vitalsJsonMapper, "vitalsJsonMapper");
        this.vitalsJsonMapper = vitalsJsonMapper;
    }

    public WebViewCacheModel toCacheModel(WebViewTraceModel webViewTraceModel) {
        Intrinsics.checkNotNullParameter(webViewTraceModel, "from");
        String url = webViewTraceModel.getUrl();
        if (url != null) {
            EventTimeMetricCapture firstEventTimeCapture = webViewTraceModel.getFirstEventTimeCapture();
            if (firstEventTimeCapture != null) {
                EventTimeMetricCapture lastEventTimeCapture = webViewTraceModel.getLastEventTimeCapture();
                if (lastEventTimeCapture != null) {
                    Boolean fullScreen = webViewTraceModel.isFullScreen();
                    if (fullScreen != null) {
                        boolean booleanValue = fullScreen.booleanValue();
                        // The vitals mapper's result is cast to String, and a null result leaves
                        // the record's vitalsJson null.
                        return new WebViewCacheModel(url, firstEventTimeCapture.getTimeStampMicro(), lastEventTimeCapture.getDurationMicroStartingFrom(firstEventTimeCapture), booleanValue, (String) this.vitalsJsonMapper.map(webViewTraceModel.getVitals()));
                    }
                }
            }
        }
        // Reached when the url, either capture or the full-screen flag is null, so callers must
        // expect a null record.
        return null;
    }

    @Override
    public Object map(Object obj) {
        return toCacheModel((WebViewTraceModel) obj);
    }
}
