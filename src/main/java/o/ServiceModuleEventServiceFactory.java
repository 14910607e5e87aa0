package o;
import dagger.internal.DoubleCheck;

import com.app.dream11.di.services.ServiceModule;
import com.app.dream11.model.IEventDataProvider;

import common.AppService;
import common.DeviceInfo;
import common.EventService;
import common.EventServicesManager;
import common.PlatformService;

import dagger.Lazy;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds the EventService from the module, with every dependency handed over as a dagger Lazy.
 */
public final class ServiceModuleEventServiceFactory implements Factory {
    private final ServiceModule module;
    private final Provider<DeviceInfo> deviceInfoProvider;
    private final Provider<IEventDataProvider> eventDataProvider;
    private final Provider<AppService> appServiceProvider;
    private final Provider<PlatformService> platformServiceProvider;
    private final Provider<EventServicesManager> eventServicesManagerProvider;

    public ServiceModuleEventServiceFactory(ServiceModule serviceModule, Provider<DeviceInfo> provider, Provider<IEventDataProvider> provider2, Provider<AppService> provider3, Provider<PlatformService> provider4, Provider<EventServicesManager> provider5) {
        this.module = serviceModule;
        this.deviceInfoProvider = provider;
        this.eventDataProvider = provider2;
        this.appServiceProvider = provider3;
        this.platformServiceProvider = provider4;
        this.eventServicesManagerProvider = provider5;
    }

    @Override
    public Object get() {
        // Each call builds a new service; nothing is cached here.
        return getEventService();
    }

    public EventService getEventService() {
        // The providers are wrapped as dagger Lazy, so the service can put off obtaining each
        // dependency until it needs it.
        return provide(this.module, DoubleCheck.lazy(this.deviceInfoProvider), DoubleCheck.lazy(this.eventDataProvider), DoubleCheck.lazy(this.appServiceProvider), DoubleCheck.lazy(this.platformServiceProvider), DoubleCheck.lazy(this.eventServicesManagerProvider));
    }

    /**
     * Static counterpart of the constructor, taking the same six arguments.
     */
    public static ServiceModuleEventServiceFactory create(ServiceModule serviceModule, Provider<DeviceInfo> provider, Provider<IEventDataProvider> provider2, Provider<AppService> provider3, Provider<PlatformService> provider4, Provider<EventServicesManager> provider5) {
        return new ServiceModuleEventServiceFactory(serviceModule, provider, provider2, provider3, provider4, provider5);
    }

    public static EventService provide(ServiceModule serviceModule, Lazy<DeviceInfo> lazy, Lazy<IEventDataProvider> lazy2, Lazy<AppService> lazy3, Lazy<PlatformService> lazy4, Lazy<EventServicesManager> lazy5) {
        return MotionEventCompat.checkProvidesNotNull(serviceModule.provideEventService(lazy, lazy2, lazy3, lazy4, lazy5));
    }
}
