package fonts;

/** The settings a RemoteConfig is configured with. */
public interface ConfigBuilder {
}
