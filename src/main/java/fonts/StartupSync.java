package fonts;

/**
 * Work the app runs once in the background after its services are up.
 */
public interface StartupSync {
    void run() throws Exception;
}
