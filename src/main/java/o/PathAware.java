package o;

/** Supertype of PathSource (o/PathSource); adds no members. */
public interface PathAware {
}
