package o;

/** Marker type that o.CountingTransition implements. */
public interface TransitionHandler {
}
