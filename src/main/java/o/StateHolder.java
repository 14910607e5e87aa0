package o;

/** Marker type of o.AttachState. */
public interface StateHolder {
}
