package fonts;

/**
 * Build switches of the release ("proProd") flavour: no debug tools, not a test, automator or perf build.
 */
public final class BuildFlags {
    public static final boolean DEBUG_TOOLS_ENABLED = false;
    public static final boolean IS_TEST_BUILD = false;
    public static final Boolean isAutomatorBuild = false;
    public static final Boolean isPerfBuild = false;
    /** A build against the mock server, whose flag mocks give values such as the in-app update priority. */
    public static final boolean mock = false;

    private BuildFlags() {
    }
}
