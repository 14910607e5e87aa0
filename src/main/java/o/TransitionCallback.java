package o;

/** The transition that o.InterpolatorProvider hands out. */
public interface TransitionCallback {
}
