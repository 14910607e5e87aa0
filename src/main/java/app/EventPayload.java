package app;

import o.AnalyticsEvent;

/** The analytics event of app.SplitAppInfo: its properties under toMap(), tracked as o.AnalyticsEvent. */
public interface EventPayload extends AnalyticsEvent {
}
