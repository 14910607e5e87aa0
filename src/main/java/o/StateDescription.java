package o;

/** The state that o.CancellableCallback describes itself with. */
public interface StateDescription {
}
