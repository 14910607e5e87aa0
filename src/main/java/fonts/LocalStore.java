package fonts;

/**
 * A store of values the app keeps for the life of the process.
 */
public interface LocalStore {
}
