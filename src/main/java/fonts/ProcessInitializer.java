package fonts;

/**
 * Setup that every process except the package process runs first thing in Application.onCreate.
 */
public final class ProcessInitializer {
    private static boolean initialized;

    private ProcessInitializer() {
    }

    public static synchronized void initialize() {
        initialized = true;
    }
}
