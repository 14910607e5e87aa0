package o;

/** Result of o/OverlayCallback's transform. */
public interface TransformResult {
}
