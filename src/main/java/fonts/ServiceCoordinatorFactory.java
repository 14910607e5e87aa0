/*
 * Builds ServiceCoordinator objects from eleven injected Provider instances. The constructor, or
 * the static create, only stores the providers. provideInstance, which get also calls, asks each
 * provider for a value and passes the results in a fixed order to newInstance, which calls the
 * ServiceCoordinator constructor. No shared factory or coordinator is kept, so each call queries
 * every provider again.
 */
package fonts;

import javax.inject.Provider;

public final class ServiceCoordinatorFactory implements InstanceFactory {
  @Override
  public Object get() {
    // Each call yields a new coordinator through provideInstance.
    return provideInstance();
  }

  /**
   * Stores each provider without calling it, so no dependency is built until provideInstance runs.
   */
  public ServiceCoordinatorFactory(
      Provider<PlatformClient> platformClientProvider,
      Provider<TaskExecutor> taskExecutorProvider,
      Provider<LocationObserver> locationObserverProvider,
      Provider<StatusReporter> statusReporterProvider,
      Provider<ActionWrapper> actionWrapperProvider,
      Provider<ApiHandler> apiHandlerProvider,
      Provider<EventHandler> eventHandlerProvider,
      Provider<BluetoothIoIgnore> bluetoothIoIgnoreProvider,
      Provider<LocationData> locationDataProvider,
      Provider<RequestHandler> requestHandlerProvider,
      Provider<DeviceClient> deviceClientProvider) {
    this.platformClientProvider = platformClientProvider;
    this.taskExecutorProvider = taskExecutorProvider;
    this.locationObserverProvider = locationObserverProvider;
    this.statusReporterProvider = statusReporterProvider;
    this.actionWrapperProvider = actionWrapperProvider;
    this.apiHandlerProvider = apiHandlerProvider;
    this.eventHandlerProvider = eventHandlerProvider;
    this.bluetoothIoIgnoreProvider = bluetoothIoIgnoreProvider;
    this.locationDataProvider = locationDataProvider;
    this.requestHandlerProvider = requestHandlerProvider;
    this.deviceClientProvider = deviceClientProvider;
  }

  /**
   * These fields are final and set once in the constructor; a null provider shows up only as a
   * NullPointerException when provideInstance calls it.
   */
  private final Provider<PlatformClient> platformClientProvider;

  private final Provider<TaskExecutor> taskExecutorProvider;

  private final Provider<LocationObserver> locationObserverProvider;

  private final Provider<StatusReporter> statusReporterProvider;

  private final Provider<ActionWrapper> actionWrapperProvider;

  private final Provider<ApiHandler> apiHandlerProvider;

  private final Provider<EventHandler> eventHandlerProvider;

  private final Provider<BluetoothIoIgnore> bluetoothIoIgnoreProvider;

  private final Provider<LocationData> locationDataProvider;

  private final Provider<RequestHandler> requestHandlerProvider;

  private final Provider<DeviceClient> deviceClientProvider;

  /**
   * Calls get on every provider exactly once per call, in parameter order, so whether the
   * coordinator receives shared or fresh dependencies depends on how each provider is scoped.
   */
  public ServiceCoordinator provideInstance() {
    return newInstance(
        platformClientProvider.get(),
        taskExecutorProvider.get(),
        locationObserverProvider.get(),
        statusReporterProvider.get(),
        actionWrapperProvider.get(),
        apiHandlerProvider.get(),
        eventHandlerProvider.get(),
        bluetoothIoIgnoreProvider.get(),
        locationDataProvider.get(),
        requestHandlerProvider.get(),
        deviceClientProvider.get());
  }

  /**
   * Static counterpart of the constructor; each call creates a separate factory instead of
   * returning a held one.
   */
  public static ServiceCoordinatorFactory create(
      Provider<PlatformClient> platformClientProvider,
      Provider<TaskExecutor> taskExecutorProvider,
      Provider<LocationObserver> locationObserverProvider,
      Provider<StatusReporter> statusReporterProvider,
      Provider<ActionWrapper> actionWrapperProvider,
      Provider<ApiHandler> apiHandlerProvider,
      Provider<EventHandler> eventHandlerProvider,
      Provider<BluetoothIoIgnore> bluetoothIoIgnoreProvider,
      Provider<LocationData> locationDataProvider,
      Provider<RequestHandler> requestHandlerProvider,
      Provider<DeviceClient> deviceClientProvider) {
    return new ServiceCoordinatorFactory(platformClientProvider, taskExecutorProvider, locationObserverProvider, statusReporterProvider, actionWrapperProvider, apiHandlerProvider, eventHandlerProvider, bluetoothIoIgnoreProvider, locationDataProvider, requestHandlerProvider, deviceClientProvider);
  }

  /**
   * Builds the coordinator directly from ready values without touching any provider, passing them
   * to the ServiceCoordinator constructor in the same order.
   */
  public static ServiceCoordinator newInstance(
      PlatformClient platformClient,
      TaskExecutor taskExecutor,
      LocationObserver locationObserver,
      StatusReporter statusReporter,
      ActionWrapper actionWrapper,
      ApiHandler apiHandler,
      EventHandler eventHandler,
      BluetoothIoIgnore bluetoothIoIgnore,
      LocationData locationData,
      RequestHandler requestHandler,
      DeviceClient deviceClient) {
    return new ServiceCoordinator(platformClient, taskExecutor, locationObserver, statusReporter, actionWrapper, apiHandler, eventHandler, bluetoothIoIgnore, locationData, requestHandler, deviceClient);
  }
}
