package fonts;

/**
 * The StartupSync the app uses unless one is set: it has nothing to run.
 */
public final class StartupSyncs {
    public static final StartupSync DEFAULT = () -> {
    };

    private StartupSyncs() {
    }
}
