package o;

/** The analytics event of o.GroupMuteFailedEvent: its properties under toMap(), tracked as o.AnalyticsEvent. */
public interface TrackableEvent extends AnalyticsEvent {
}
