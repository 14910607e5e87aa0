package o;

/** Base of TransitionStyle (o/TransitionStyle): holds the flag it is built with. */
public class BaseFeature {
    protected final boolean enabled;

    protected BaseFeature(boolean enabled) {
        this.enabled = enabled;
    }
}
