package o;

/** A sized resource with nothing in it. */
public final class EmptyResource implements SizedResource {
}
