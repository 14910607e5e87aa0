package core;

import java.util.Map;

import o.AnalyticsTracker;

/** core.CardAnalytics' name for the payments SDK's analytics tracker (o.AnalyticsTracker's companion): the send. */
public final class AnalyticsLogger {
    public static final Companion Companion = new Companion();

    public static final class Companion {
        public static void logEvent(String name, Map<String, ? extends Object> params) {
            AnalyticsTracker.Companion.trackEvent(name, params);
        }
    }
}
