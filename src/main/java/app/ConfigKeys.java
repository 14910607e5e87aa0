package app;

/**
 * Names of the app's config properties. The chat SDK's app-id key is not in the project, so this build reads it
 * from its own setting, the system property named here.
 */
public final class ConfigKeys {
    private ConfigKeys() {
    }

    public static String appIdKey() {
        return "chat.app.id";
    }
}
