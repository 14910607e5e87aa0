package o;

/** Supertype of ReadableSource (o/ReadableSource); adds no members. */
public interface SourceBase {
}
