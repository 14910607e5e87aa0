package fonts;

/**
 * The resource id the app registers at start for its views to use.
 */
public final class ResourceConfig {
    private static int id;

    private ResourceConfig() {
    }

    public static void setId(int value) {
        id = value;
    }
}
