package o;

/** Switches of features the deep links lead to. */
public final class FeatureToggles {
    /** Shared-team links (team preview, add backups, create team) open their screens. */
    public static final boolean teamSharingEnabled = true;

    private FeatureToggles() {
    }
}
