package shared;

/** What a shared.Source emits its values to. */
public interface SourceEmitter<T> {
}
