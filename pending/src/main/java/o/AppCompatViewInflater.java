package o;

import com.app.dream11.di.services.ServiceModule;
import com.app.dream11.model.IEventDataProvider;

import dagger.Lazy;

import javax.inject.Provider;

/**
 * Builds the EventService from the module, with every dependency handed over as a dagger Lazy.
 */
public final class AppCompatViewInflater implements ServiceFactory {
    private final ServiceModule module;
    private final Provider<AttrRes> attrResProvider;
    private final Provider<IEventDataProvider> eventDataProvider;
    private final Provider<XmlRes> xmlResProvider;
    private final Provider<EventSettings> settingsProvider;
    private final Provider<EventSession> sessionProvider;

    public AppCompatViewInflater(ServiceModule serviceModule, Provider<AttrRes> provider, Provider<IEventDataProvider> provider2, Provider<XmlRes> provider3, Provider<EventSettings> provider4, Provider<EventSession> provider5) {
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
        return provide(this.module, LazyProviders.lazy(this.attrResProvider), LazyProviders.lazy(this.eventDataProvider), LazyProviders.lazy(this.xmlResProvider), LazyProviders.lazy(this.settingsProvider), LazyProviders.lazy(this.sessionProvider));
    }

    /**
     * Static counterpart of the constructor, taking the same six arguments.
     */
    public static AppCompatViewInflater create(ServiceModule serviceModule, Provider<AttrRes> provider, Provider<IEventDataProvider> provider2, Provider<XmlRes> provider3, Provider<EventSettings> provider4, Provider<EventSession> provider5) {
        return new AppCompatViewInflater(serviceModule, provider, provider2, provider3, provider4, provider5);
    }

    public static EventService provide(ServiceModule serviceModule, Lazy<AttrRes> lazy, Lazy<IEventDataProvider> lazy2, Lazy<XmlRes> lazy3, Lazy<EventSettings> lazy4, Lazy<EventSession> lazy5) {
        return MotionEventCompat.checkProvided(serviceModule.provideEventService(lazy, lazy2, lazy3, lazy4, lazy5));
    }
}
