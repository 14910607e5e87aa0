package fonts;

/** The state a RemoteConfig reports. */
public interface ConfigState {
}
