/*
 * Dagger factory that builds an HttpClient by passing the Default client from its provider to
 * NetworkModule.provideHttpClient. Both get and getEventData call provider.get() on every request.
 */
package o;
import common.HttpClient;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.app.dream11.di.module.NetworkModule;

import javax.inject.Provider;

public final class EventDataFactory implements Factory {

    private final NetworkModule module;
    private final Provider<HttpClient.Default> provider;

    public EventDataFactory(NetworkModule networkModule, Provider<HttpClient.Default> provider) {
    	this.module = networkModule;
        this.provider = provider;
    }

    @Override
	public Object get() {
        return getEventData();
    }

    public HttpClient getEventData() {
        return provideEventData(module, this.provider.get());
    }

    public static EventDataFactory create(NetworkModule networkModule, Provider<HttpClient.Default> provider) {
        return new EventDataFactory(networkModule, provider);
    }

    public static HttpClient provideEventData(NetworkModule networkModule, HttpClient.Default params) {
        // Preconditions.checkNotNull turns a null from the module into a NullPointerException
        // instead of injecting null.
        return Preconditions.checkNotNull(networkModule.provideHttpClient(params));
    }
}
