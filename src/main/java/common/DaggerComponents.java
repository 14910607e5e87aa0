/*
 * Builds the service graph in two steps. Builder gathers the core component and both modules, and
 * build() hands them to Component. Component's constructor only wraps provider calls in
 * DoubleCheck lazies, so no module method runs yet. The lazies chain through each other, with the
 * device lazy at the root of most of them. inject then gives a ServiceFactory those lazies and
 * resolves the games' service at once, which pulls in the device and the HTTP client.
 */
package common;

import com.app.dream11.core.factory.ServiceFactory;
import com.app.dream11.di.module.NetworkModule;
import com.app.dream11.di.services.ServiceModule;

import java.util.HashMap;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import fonts.CoreComponent;
import fonts.EventPublisher;
import fonts.NetworkClient;
import o.ServiceModuleEventServiceFactory;
import o.ServiceFactoryMembersInjector;
import retrofit2.Retrofit;

/**
 * The service component, as Dagger generates it from the core component and the network and
 * service modules: each service is made once, on first use, by its module's provider (the event
 * service through the first commit's factory o.ServiceModuleEventServiceFactory, the network client through its
 * o.NetworkInterceptorFactory, the games' service over one o.GameConfigManager with the module's
 * HttpInterface, context and the device's settings); inject sets ServiceFactory's
 * services through its members injector o.ServiceFactoryMembersInjector, then makes the games' service.
 */
public final class DaggerComponents {
    /**
     * Not instantiable; builder() is the only way in.
     */
    private DaggerComponents() {
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private CoreComponent coreComponent;
        private NetworkModule networkModule;
        private ServiceModule serviceModule;

        public Builder coreComponent(CoreComponent coreComponent) {
            this.coreComponent = coreComponent;
            return this;
        }

        public Builder networkModule(NetworkModule networkModule) {
            this.networkModule = networkModule;
            return this;
        }

        public Builder serviceModule(ServiceModule serviceModule) {
            this.serviceModule = serviceModule;
            return this;
        }

        /**
         * Nothing is checked here: a module left unset is first dereferenced, with a
         * NullPointerException, when a lazy that calls it is resolved.
         */
        public Component build() {
            return new Component(coreComponent, networkModule, serviceModule);
        }
    }

    public static final class Component {
        /**
         * Each field is resolved at most once: the first get() runs its provider under a lock, and
         * every later get() returns that same instance.
         */
        private final Lazy<DeviceInfo> device;
        private final Lazy<HttpClient> httpClient;
        private final Lazy<AppService> appService;
        private final Lazy<PlatformService> platformService;
        private final Lazy<EventServicesManager> eventServicesManager;
        private final Lazy<EventService> eventService;
        private final Lazy<CoreServices> coreServices;
        private final Lazy<SessionServices> sessionServices;
        private final Lazy<core.GraphQlRepository> graphQlService;
        private final Lazy<GameConfigService> gameConfigService;

        Component(CoreComponent coreComponent, NetworkModule networkModule, ServiceModule serviceModule) {
            // Every lazy that needs the device goes through this one, so the component holds a
            // single DeviceInfo and a single settings store.
            device = DoubleCheck.lazy(() -> networkModule.provideDevice(networkModule.provideContext()));
            // Kept local rather than a field: only apiSettings and graphQlService capture it.
            Lazy<NetworkClient> networkClient = DoubleCheck.lazy(() -> o.NetworkInterceptorFactory.create(networkModule, device.get(), coreComponent.infrastructure()));
            Lazy<Retrofit> apiSettings = DoubleCheck.lazy(() -> networkModule.provideApiSettings(networkClient));
            // The inner lazy defers building the HttpInterface until HttpClient.Default asks for
            // it. Since the outer lambda runs once, that inner lazy is made once too.
            httpClient = DoubleCheck.lazy(() -> networkModule.provideHttpClient(new HttpClient.Default(DoubleCheck.lazy(() -> networkModule.provideHttpInterface(apiSettings)))));
            appService = DoubleCheck.lazy(() -> serviceModule.provideAppService(httpClient, device));
            platformService = DoubleCheck.lazy(() -> serviceModule.providePlatformService(device));
            eventServicesManager = DoubleCheck.lazy(() -> serviceModule.provideEventServicesManager(device, appService, httpClient));
            // The event data provider is passed as a method reference, so provideEventDataProvider
            // is not called here.
            eventService = DoubleCheck.lazy(() -> ServiceModuleEventServiceFactory.provide(serviceModule, device, networkModule::provideEventDataProvider, appService, platformService, eventServicesManager));
            // Built directly, not through a module: the publisher starts from an empty map, and
            // resolving this lazy resolves the device.
            coreServices = DoubleCheck.lazy(() -> new CoreServices(new FeatureServices(new FeatureFlagSource()), new EventPublisher(new HashMap<>()), new EventContextProvider(device.get())));
            sessionServices = DoubleCheck.lazy(() -> new SessionServices(serviceModule.provideSessionManager(device, appService)));
            graphQlService = DoubleCheck.lazy(() -> networkModule.provideGraphQlService(new o.GraphQlClient(networkModule.provideOkHttpClient(networkClient.get()), fonts.ApiUrls.getGraphqlBaseUrl()), device.get()));
            // Both method references evaluate their receivers when this lambda runs. So building
            // the games' service resolves httpClient and the device's storage right away, while
            // getApi and getPreferences are only called later through the references.
            gameConfigService = DoubleCheck.lazy(() -> new GameConfigService(new o.GameConfigManager(httpClient.get()::getApi,
                    new o.ContextProvider(new o.ContextHolder(networkModule.provideContext())), device.get().getStorage()::getPreferences)));
        }

        /**
         * The four services made below from constructor references get fresh lazies on each call.
         * Two factories injected from one component therefore share every service except those
         * four.
         */
        public void inject(ServiceFactory instance) {
            ServiceFactoryMembersInjector.setDevice(instance, device);
            ServiceFactoryMembersInjector.setHttpClient(instance, httpClient);
            ServiceFactoryMembersInjector.setAppService(instance, appService);
            ServiceFactoryMembersInjector.setPlatformService(instance, platformService);
            ServiceFactoryMembersInjector.setEventServicesManager(instance, eventServicesManager);
            ServiceFactoryMembersInjector.setEventServices(instance, eventService);
            ServiceFactoryMembersInjector.setChatService(instance, DoubleCheck.lazy(ChatService::new));
            ServiceFactoryMembersInjector.setExperimentServices(instance, DoubleCheck.lazy(ExperimentService::new));
            ServiceFactoryMembersInjector.setUrlPreviewService(instance, DoubleCheck.lazy(UrlPreviewService::new));
            ServiceFactoryMembersInjector.setGameConfigService(instance, gameConfigService);
            ServiceFactoryMembersInjector.setExternalServices(instance, DoubleCheck.lazy(ExternalService::new));
            // These three are assigned as plain fields and hold the same lazy objects the
            // component keeps.
            instance.coreServices = coreServices;
            instance.sessionServices = sessionServices;
            instance.graphQlService = graphQlService;
            // The games' manager is made at the start: it restores or fetches the games in the background.
            gameConfigService.get();
        }
    }
}
