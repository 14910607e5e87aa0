/*
 * A lazily created singleton that owns one CaptureService and one FlowService, so every caller of
 * getInstance shares the same two objects.
 */
package o;

/** The SDK's screen services: the screen capture and the flow service. */
public class ServiceRegistry {
    private static ServiceRegistry instance;
    private final CaptureService captureService = new CaptureService();
    private final FlowService flowService = new FlowService();

    /**
     * Synchronized so that concurrent first calls cannot create two registries.
     */
    public static synchronized ServiceRegistry getInstance() {
        if (instance == null) {
            instance = new ServiceRegistry();
        }
        return instance;
    }

    public CaptureService getCaptureService() {
        return captureService;
    }

    public FlowService getFlowService() {
        return flowService;
    }
}
