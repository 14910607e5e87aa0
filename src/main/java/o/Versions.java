package o;

/** Version checks of o.CacheManager: a stored version is outdated when it is not the latest one. */
public final class Versions {
    private Versions() {
    }

    public static boolean isOutdated(String storedVersion, String latestVersion) {
        return !latestVersion.equals(storedVersion);
    }
}
