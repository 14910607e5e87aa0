package o;

import java.util.Map;

/**
 * The analytics event of the events o.FeatureEventTracking sends (o.GroupOpenFailedEvent, app.UrlClicked ...): their
 * properties under Instrument(), tracked as o.AnalyticsEvent's map.
 */
public interface Easing$CubicEasing extends AnalyticsEvent {

    Map<String, Object> Instrument();

    @Override
    default Map<String, Object> toMap() {
        return Instrument();
    }
}
