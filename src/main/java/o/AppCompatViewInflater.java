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
public final class AppCompatViewInflater implements Factory {
    private final ServiceModule module;
    private final Provider<DeviceInfo> attrResProvider;
    private final Provider<IEventDataProvider> eventDataProvider;
    private final Provider<AppService> xmlResProvider;
    private final Provider<PlatformService> settingsProvider;
    private final Provider<EventServicesManager> sessionProvider;

    public AppCompatViewInflater(ServiceModule serviceModule, Provider<DeviceInfo> provider, Provider<IEventDataProvider> provider2, Provider<AppService> provider3, Provider<PlatformService> provider4, Provider<EventServicesManager> provider5) {
        this.module = serviceModule;
        this.attrResProvider = provider;
        this.eventDataProvider = provider2;
        this.xmlResProvider = provider3;
        this.settingsProvider = provider4;
        this.sessionProvider = provider5;
    }

    @Override
    public Object get() {
        // Each call builds a new service; nothing is cached here.
        return getEventService();
    }

    public EventService getEventService() {
        // The providers are wrapped as dagger Lazy, so the service can put off obtaining each
        // dependency until it needs it.
        return provide(this.module, DoubleCheck.lazy(this.attrResProvider), DoubleCheck.lazy(this.eventDataProvider), DoubleCheck.lazy(this.xmlResProvider), DoubleCheck.lazy(this.settingsProvider), DoubleCheck.lazy(this.sessionProvider));
    }

    /**
     * Static counterpart of the constructor, taking the same six arguments.
     */
    public static AppCompatViewInflater create(ServiceModule serviceModule, Provider<DeviceInfo> provider, Provider<IEventDataProvider> provider2, Provider<AppService> provider3, Provider<PlatformService> provider4, Provider<EventServicesManager> provider5) {
        return new AppCompatViewInflater(serviceModule, provider, provider2, provider3, provider4, provider5);
    }

    public static EventService provide(ServiceModule serviceModule, Lazy<DeviceInfo> lazy, Lazy<IEventDataProvider> lazy2, Lazy<AppService> lazy3, Lazy<PlatformService> lazy4, Lazy<EventServicesManager> lazy5) {
        return DaggerPreconditions.checkProvidesNotNull(serviceModule.provideEventService(lazy, lazy2, lazy3, lazy4, lazy5));
    }
}
