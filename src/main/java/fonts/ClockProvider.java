package fonts;

/**
 * The app's clock, and whether this is a test build.
 */
public interface ClockProvider {
    long getCurrentTime();

    boolean isTestBuild();
}
