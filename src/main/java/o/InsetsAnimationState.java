package o;

/** The animation that o.InsetsAnimationApplier applies. */
public interface InsetsAnimationState {
}
