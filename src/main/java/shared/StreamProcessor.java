package shared;

/** A stream stage that takes values of T and gives values of R (written from its caller EditableBase). */
public interface StreamProcessor<T, R> {
}
