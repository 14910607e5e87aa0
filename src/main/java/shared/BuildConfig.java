package shared;

/**
 * The app's build constants, which the Android build generates and this build does not: a store build, neither the
 * automation build nor the performance build.
 */
public final class BuildConfig {
    public static final boolean IS_AUTOMATION = false;
    public static final boolean IS_PERF = false;
}
