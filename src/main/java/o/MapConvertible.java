package o;

/** The analytics event of o.BandClickedEvent: its properties under toMap(), tracked as o.AnalyticsEvent. */
public interface MapConvertible extends AnalyticsEvent {
}
