/*
 * Declares a single callback that receives an InsetsAnimationState to apply.
 */
package o;

public interface InsetsAnimationApplier {

    void applyAnimation(InsetsAnimationState animation);
}
