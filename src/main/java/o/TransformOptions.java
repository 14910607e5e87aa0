package o;

/** Options of a resource transform. */
public final class TransformOptions {
}
