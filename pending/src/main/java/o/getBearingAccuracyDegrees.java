/*
 * Builds LocationCompat objects for a dependency-injection graph from eleven providers. The
 * constructor or the static create stores the providers. get, and values, which delegates to it,
 * asks each provider for its value through values(). It passes the results to newInstance in
 * constructor order, and newInstance calls the LocationCompat constructor. newInstance can also be
 * called directly with ready-made dependencies. Nothing is cached, so each call to get or values
 * yields a new LocationCompat.
 */
package o;

import javax.inject.Provider;

public final class getBearingAccuracyDegrees implements getActionIndex {
    /**
     * There is one provider per LocationCompat constructor argument, and the field order matches
     * the argument order that get relies on.
     */
    private final Provider<getVerticalAccuracyMeters> verticalAccuracyMetersProvider;
    private final Provider<LocationCompat$Api17Impl> api17ImplProvider;
    private final Provider<hasVerticalAccuracy> verticalAccuracyProvider;
    private final Provider<setMock> mockProvider;
    private final Provider<LocationCompat$Api26Impl> api26ImplProvider;
    private final Provider<setSpeedAccuracyMetersPerSecond> speedAccuracyMetersPerSecondProvider;
    private final Provider<onProviderEnabled> providerEnabledProvider;
    private final Provider<LocationListenerCompat> locationListenerProvider;
    private final Provider<hasAlmanacData> almanacDataProvider;
    private final Provider<hasSpeedAccuracy> speedAccuracyProvider;
    private final Provider<getSvidFromPrn> svidFromPrnProvider;

    /**
     * Satisfies getActionIndex by returning the same result as get, typed as Object for generic
     * callers.
     */
    @Override
    public Object values() {
        return get();
    }

    public getBearingAccuracyDegrees(Provider<getVerticalAccuracyMeters> provider, Provider<LocationCompat$Api17Impl> provider2, Provider<hasVerticalAccuracy> provider3, Provider<setMock> provider4, Provider<LocationCompat$Api26Impl> provider5, Provider<setSpeedAccuracyMetersPerSecond> provider6, Provider<onProviderEnabled> provider7, Provider<LocationListenerCompat> provider8, Provider<hasAlmanacData> provider9, Provider<hasSpeedAccuracy> provider10, Provider<getSvidFromPrn> provider11) {
        this.verticalAccuracyMetersProvider = provider;
        this.api17ImplProvider = provider2;
        this.verticalAccuracyProvider = provider3;
        this.mockProvider = provider4;
        this.api26ImplProvider = provider5;
        this.speedAccuracyMetersPerSecondProvider = provider6;
        this.providerEnabledProvider = provider7;
        this.locationListenerProvider = provider8;
        this.almanacDataProvider = provider9;
        this.speedAccuracyProvider = provider10;
        this.svidFromPrnProvider = provider11;
    }

    /**
     * Resolves all eleven dependencies at call time, so each call fetches fresh values from the
     * providers and builds a separate LocationCompat.
     */
    public LocationCompat get() {
        return newInstance(this.verticalAccuracyMetersProvider.values(), this.api17ImplProvider.values(), this.verticalAccuracyProvider.values(), this.mockProvider.values(), this.api26ImplProvider.values(), this.speedAccuracyMetersPerSecondProvider.values(), this.providerEnabledProvider.values(), this.locationListenerProvider.values(), this.almanacDataProvider.values(), this.speedAccuracyProvider.values(), this.svidFromPrnProvider.values());
    }

    /**
     * Static factory equal to the constructor; it only stores the providers and asks none of them
     * for a value, so resolution waits until get is called.
     */
    public static getBearingAccuracyDegrees create(Provider<getVerticalAccuracyMeters> provider, Provider<LocationCompat$Api17Impl> provider2, Provider<hasVerticalAccuracy> provider3, Provider<setMock> provider4, Provider<LocationCompat$Api26Impl> provider5, Provider<setSpeedAccuracyMetersPerSecond> provider6, Provider<onProviderEnabled> provider7, Provider<LocationListenerCompat> provider8, Provider<hasAlmanacData> provider9, Provider<hasSpeedAccuracy> provider10, Provider<getSvidFromPrn> provider11) {
        return new getBearingAccuracyDegrees(provider, provider2, provider3, provider4, provider5, provider6, provider7, provider8, provider9, provider10, provider11);
    }

    /**
     * Constructs LocationCompat with the arguments passed through unchanged and in the same order,
     * without checking any of them.
     */
    public static LocationCompat newInstance(getVerticalAccuracyMeters verticalAccuracyMeters, LocationCompat$Api17Impl api17Impl, hasVerticalAccuracy verticalAccuracy, setMock mock, LocationCompat$Api26Impl api26Impl, setSpeedAccuracyMetersPerSecond speedAccuracyMetersPerSecond, onProviderEnabled providerEnabled, LocationListenerCompat locationListener, hasAlmanacData almanacData, hasSpeedAccuracy speedAccuracy, getSvidFromPrn svidFromPrn) {
        LocationCompat locationCompat = new LocationCompat(verticalAccuracyMeters, api17Impl, verticalAccuracy, mock, api26Impl, speedAccuracyMetersPerSecond, providerEnabled, locationListener, almanacData, speedAccuracy, svidFromPrn);
        return locationCompat;
    }
}
