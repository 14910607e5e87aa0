package o;

/** Base of o.EdgeSize; it adds no members of its own. */
public interface EdgeSpec {
}
