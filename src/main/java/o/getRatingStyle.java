package o;

/** Base of o.ConnectedService; it adds no members of its own. */
public interface getRatingStyle {
}
