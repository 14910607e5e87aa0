package o;

/** The analytics event of o.GroupAdminChangedEvent, o.GroupAdminFlowErrorEvent and o.GroupExitBlockConfirmedEvent: its properties under toMap(), tracked as o.AnalyticsEvent. */
public interface EventPayload extends AnalyticsEvent {
}
