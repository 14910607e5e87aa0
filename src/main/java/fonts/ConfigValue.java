package fonts;

/** One value a RemoteConfig holds under a key. */
public interface ConfigValue {
}
