package o;

/** Supertype of SupportedMimeType (o/SupportedMimeType); adds no members. */
public interface MimeTypeMatcher {
}
