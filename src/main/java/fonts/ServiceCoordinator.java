/*
 * Holds eleven service references that are set once in the constructor and never changed. The
 * fields are package-private and final, so only code in the fonts package can read them, and none
 * can reassign them. No other behaviour is defined here.
 */
package fonts;

/** What ServiceCoordinatorFactory builds: it holds the eleven services it is given (written from that factory's call). */
public final class ServiceCoordinator {
    /**
     * Each field is assigned only by the constructor and is never replaced afterwards.
     */
    final PlatformClient platformClient;
    final TaskExecutor taskExecutor;
    final LocationObserver locationObserver;
    final StatusReporter statusReporter;
    final ActionWrapper actionWrapper;
    final ApiHandler apiHandler;
    final EventHandler eventHandler;
    final BluetoothIoIgnore bluetoothIoIgnore;
    final LocationData locationData;
    final RequestHandler requestHandler;
    final DeviceClient deviceClient;

    /**
     * Stores each argument as given, with no null checks, so a null argument leaves its field
     * null. Arguments must be passed in this exact order.
     */
    public ServiceCoordinator(PlatformClient platformClient, TaskExecutor taskExecutor, LocationObserver locationObserver,
            StatusReporter statusReporter, ActionWrapper actionWrapper, ApiHandler apiHandler, EventHandler eventHandler,
            BluetoothIoIgnore bluetoothIoIgnore, LocationData locationData, RequestHandler requestHandler, DeviceClient deviceClient) {
        this.platformClient = platformClient;
        this.taskExecutor = taskExecutor;
        this.locationObserver = locationObserver;
        this.statusReporter = statusReporter;
        this.actionWrapper = actionWrapper;
        this.apiHandler = apiHandler;
        this.eventHandler = eventHandler;
        this.bluetoothIoIgnore = bluetoothIoIgnore;
        this.locationData = locationData;
        this.requestHandler = requestHandler;
        this.deviceClient = deviceClient;
    }
}
