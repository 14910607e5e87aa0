package o;

/** Marker type of o.BaseEvent. */
public interface EventContract {
}
