package o;

/** The state that o.ConfigurationCompat describes itself with. */
public interface StateDescription {
}
