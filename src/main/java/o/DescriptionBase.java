package o;

/** Supertype of MetadataFlags (o/MetadataFlags); adds no members. */
public interface DescriptionBase {
}
