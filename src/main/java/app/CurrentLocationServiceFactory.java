/*
 * Dagger factory that builds a CurrentLocationService from ten providers. The constructor only
 * stores the providers, so nothing is resolved until provide runs. provide then calls get on each
 * provider and passes the results to newInstance, which forwards them to the constructor in the
 * same order. Each get or provide call yields a new CurrentLocationService; whether its
 * dependencies are shared depends on how each provider is scoped. create is a static alternative
 * to the constructor.
 */
package app;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class CurrentLocationServiceFactory implements Factory {
    /**
     * Providers are held unresolved and asked again on every provide call.
     */
    private final Provider<$default$onProviderEnabled> onProviderEnabledProvider;
    private final Provider<CallHandler> callProvider;
    private final Provider<LocationEnabledCheck> isLocationEnabledProvider;
    private final Provider<UpdateRemover> removeUpdatesProvider;
    private final Provider<LocationManagerCompat$$ExternalSyntheticLambda1> listenerProvider;
    private final Provider<TransportRegistrar> registerTransportProvider;
    private final Provider<CancelHandler> cancelProvider;
    private final Provider<LocationManagerCompat$Api24Impl> api24Provider;
    private final Provider<$default$onStatusChanged> onStatusChangedProvider;
    private final Provider<GnssStatusCallback> gnssStatusCallbackProvider;

    public CurrentLocationServiceFactory(Provider<$default$onProviderEnabled> onProviderEnabledProvider, Provider<CallHandler> callProvider, Provider<LocationEnabledCheck> isLocationEnabledProvider, Provider<UpdateRemover> removeUpdatesProvider, Provider<LocationManagerCompat$$ExternalSyntheticLambda1> listenerProvider, Provider<TransportRegistrar> registerTransportProvider, Provider<CancelHandler> cancelProvider, Provider<LocationManagerCompat$Api24Impl> api24Provider, Provider<$default$onStatusChanged> onStatusChangedProvider, Provider<GnssStatusCallback> gnssStatusCallbackProvider) {
        this.onProviderEnabledProvider = onProviderEnabledProvider;
        this.callProvider = callProvider;
        this.isLocationEnabledProvider = isLocationEnabledProvider;
        this.removeUpdatesProvider = removeUpdatesProvider;
        this.listenerProvider = listenerProvider;
        this.registerTransportProvider = registerTransportProvider;
        this.cancelProvider = cancelProvider;
        this.api24Provider = api24Provider;
        this.onStatusChangedProvider = onStatusChangedProvider;
        this.gnssStatusCallbackProvider = gnssStatusCallbackProvider;
    }

    @Override
    public Object get() {
        return provide();
    }

    public CurrentLocationService provide() {
        // Providers are resolved left to right, in exactly the order newInstance declares its
        // parameters.
        return newInstance(this.onProviderEnabledProvider.get(), this.callProvider.get(), this.isLocationEnabledProvider.get(), this.removeUpdatesProvider.get(), this.listenerProvider.get(), this.registerTransportProvider.get(), this.cancelProvider.get(), this.api24Provider.get(), this.onStatusChangedProvider.get(), this.gnssStatusCallbackProvider.get());
    }

    /**
     * No caching: each call returns a new factory wrapping the given providers.
     */
    public static CurrentLocationServiceFactory create(Provider<$default$onProviderEnabled> onProviderEnabledProvider, Provider<CallHandler> callProvider, Provider<LocationEnabledCheck> isLocationEnabledProvider, Provider<UpdateRemover> removeUpdatesProvider, Provider<LocationManagerCompat$$ExternalSyntheticLambda1> listenerProvider, Provider<TransportRegistrar> registerTransportProvider, Provider<CancelHandler> cancelProvider, Provider<LocationManagerCompat$Api24Impl> api24Provider, Provider<$default$onStatusChanged> onStatusChangedProvider, Provider<GnssStatusCallback> gnssStatusCallbackProvider) {
        return new CurrentLocationServiceFactory(onProviderEnabledProvider, callProvider, isLocationEnabledProvider, removeUpdatesProvider, listenerProvider, registerTransportProvider, cancelProvider, api24Provider, onStatusChangedProvider, gnssStatusCallbackProvider);
    }

    /**
     * Builds the service directly from ready dependencies without going through providers; no null
     * checks are made here.
     */
    public static CurrentLocationService newInstance($default$onProviderEnabled onProviderEnabled, CallHandler callHandler, LocationEnabledCheck locationEnabledCheck, UpdateRemover updateRemover, LocationManagerCompat$$ExternalSyntheticLambda1 listener, TransportRegistrar transportRegistrar, CancelHandler cancelHandler, LocationManagerCompat$Api24Impl api24, $default$onStatusChanged onStatusChanged, GnssStatusCallback gnssStatusCallback) {
        return new CurrentLocationService(onProviderEnabled, callHandler, locationEnabledCheck, updateRemover, listener, transportRegistrar, cancelHandler, api24, onStatusChanged, gnssStatusCallback);
    }
}
