/*
 * Keeps its ten constructor arguments in final package-private fields, one field per argument, so
 * each dependency is fixed once the object exists and can be read only from package app.
 */
package app;

/**
 * The service app.CurrentLocationServiceFactory builds (written from it): it holds the ten dependencies it is built
 * with, in the factory's order; no member of it is called.
 */
public final class CurrentLocationService {
    /**
     * The fields are final and set only in the constructor, so a new service must be built to
     * change any of them.
     */
    final $default$onProviderEnabled onProviderEnabled;
    final CallHandler callHandler;
    final LocationEnabledCheck locationEnabledCheck;
    final UpdateRemover updateRemover;
    final LocationManagerCompat$$ExternalSyntheticLambda1 listener;
    final TransportRegistrar transportRegistrar;
    final CancelHandler cancelHandler;
    final LocationManagerCompat$Api24Impl api24;
    final $default$onStatusChanged onStatusChanged;
    final GnssStatusCallback gnssStatusCallback;

    /**
     * Stores every argument as given, with no null check and no copying, so a null argument stays
     * null in its field; arguments are matched by position, so swapping two of the same type would
     * go unnoticed.
     */
    public CurrentLocationService($default$onProviderEnabled onProviderEnabled, CallHandler callHandler, LocationEnabledCheck locationEnabledCheck, UpdateRemover updateRemover, LocationManagerCompat$$ExternalSyntheticLambda1 listener, TransportRegistrar transportRegistrar, CancelHandler cancelHandler, LocationManagerCompat$Api24Impl api24, $default$onStatusChanged onStatusChanged, GnssStatusCallback gnssStatusCallback) {
        this.onProviderEnabled = onProviderEnabled;
        this.callHandler = callHandler;
        this.locationEnabledCheck = locationEnabledCheck;
        this.updateRemover = updateRemover;
        this.listener = listener;
        this.transportRegistrar = transportRegistrar;
        this.cancelHandler = cancelHandler;
        this.api24 = api24;
        this.onStatusChanged = onStatusChanged;
        this.gnssStatusCallback = gnssStatusCallback;
    }
}
