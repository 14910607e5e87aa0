package fonts;

/**
 * A LocalStore held in memory only; it is gone when the process ends.
 */
public final class InMemoryLocalStore implements LocalStore {
}
