/*
 * Supplies an InterpolatorFactory and a TransitionCallback to whoever holds an implementation.
 */
package o;

public interface InterpolatorProvider {
    InterpolatorFactory getInterpolator();

    TransitionCallback getTransition();
}
