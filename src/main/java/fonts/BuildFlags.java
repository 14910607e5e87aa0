package fonts;

/**
 * Build switches of the release ("proProd") flavour: no debug tools and not a test build.
 */
public final class BuildFlags {
    public static final boolean DEBUG_TOOLS_ENABLED = false;
    public static final boolean IS_TEST_BUILD = false;

    private BuildFlags() {
    }
}
