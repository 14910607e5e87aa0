package app;

import kotlin.KotlinVersion;

/** app.ToolchainVersion.CURRENT: the version of the Kotlin runtime the app runs with. */
final class VersionProvider {
    private VersionProvider() {
    }

    static ToolchainVersion current() {
        KotlinVersion v = KotlinVersion.CURRENT;
        return new ToolchainVersion(v.getMajor(), v.getMinor(), v.getPatch());
    }
}
