package o;

/** Holds the action type that o/OverlayCallback's transform takes. */
public final class TransformSpec {
    private TransformSpec() {
    }

    /** The action a transform applies. */
    public interface Action {
    }
}
