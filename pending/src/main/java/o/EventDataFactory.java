package o;

import com.app.dream11.di.module.NetworkModule;

import javax.inject.Provider;

public final class EventDataFactory implements ProvisionFactory {

    private final NetworkModule module;
    private final Provider<EventData.Params> provider;

    public EventDataFactory(NetworkModule networkModule, Provider<EventData.Params> provider) {
    	this.module = networkModule;
        this.provider = provider;
    }

    @Override
	public Object get() {
        return getEventData();
    }

    public EventData getEventData() {
        // Each call passes freshly provided params to the module; nothing is cached in this
        // factory.
        return provideEventData(module, this.provider.get());
    }

    public static EventDataFactory create(NetworkModule networkModule, Provider<EventData.Params> provider) {
        return new EventDataFactory(networkModule, provider);
    }

    public static EventData provideEventData(NetworkModule networkModule, EventData.Params params) {
        // The module's result goes through ProvisionChecks.checkNotNull rather than being returned
        // directly.
        return ProvisionChecks.checkNotNull(networkModule.provideEventData(params));
    }
}
