package app;

import java.util.Map;

import o.AnalyticsEvent;

/** An analytics event whose properties app.MessageLongPressEvent gives as toProperties(); the app tracks them as o.AnalyticsEvent's map. */
public interface TrackedEvent extends AnalyticsEvent {

    Map<String, Object> toProperties();

    @Override
    default Map<String, Object> toMap() {
        return toProperties();
    }
}
