/*
 * Abstract processor base whose serialized() returns a createPathInterpolator wrapper, or itself
 * when it already is one.
 */
package o;

public abstract class FlowProcessor<T> extends WindowInsetsControllerCompat$Impl20<T> implements unsetSystemUiFlag<T> {
    public final FlowProcessor<T> serialized() {
        if (this instanceof createPathInterpolator) {
            return this;
        }
        return new createPathInterpolator<>(this);
    }
}
