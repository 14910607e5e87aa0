package shared;

/** What a Marshallable writes its fields to. */
public interface FieldWriter {
}
