package o;

import java.util.Map;

/**
 * The analytics event of the events o.FeatureEventTracking sends (o.GroupOpenFailedEvent, app.UrlClicked ...): their
 * properties under getProperties(), tracked as o.AnalyticsEvent's map.
 */
public interface PropertiesEvent extends AnalyticsEvent {

    Map<String, Object> getProperties();

    @Override
    default Map<String, Object> toMap() {
        return getProperties();
    }
}
