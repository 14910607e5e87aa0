/*
 * Dependency-injection factory that builds a DatagramSocketWrapper$DatagramSocketImplWrapper from
 * five providers. get() and provide() resolve every provider on each call and pass the results to
 * newInstance. create() and newInstance let callers build the factory or the object directly.
 */
package o;

import javax.inject.Provider;

public final class UrgentDataFactory implements InjectionFactory {
    private final Provider<GnssStatusCompat> compatProvider;
    private final Provider<getNetworkInfoFromBroadcast> broadcastProvider;
    private final Provider<onAuthenticationFailed> failedProvider;
    private final Provider<LocationManagerCompat$PreRGnssStatusTransport$$ExternalSyntheticLambda3> lambdaProvider;
    private final Provider<toLanguageTag> tagProvider;

    @Override
    public Object get() {
        return this.provide();
    }

    /**
     * The parameters go in the order tag, broadcast, failed, lambda, compat, which differs from
     * the order the fields are declared in.
     */
    public UrgentDataFactory(Provider<toLanguageTag> tagProvider, Provider<getNetworkInfoFromBroadcast> broadcastProvider, Provider<onAuthenticationFailed> failedProvider, Provider<LocationManagerCompat$PreRGnssStatusTransport$$ExternalSyntheticLambda3> lambdaProvider, Provider<GnssStatusCompat> compatProvider) {
        this.tagProvider = tagProvider;
        this.broadcastProvider = broadcastProvider;
        this.failedProvider = failedProvider;
        this.lambdaProvider = lambdaProvider;
        this.compatProvider = compatProvider;
    }

    public DatagramSocketWrapper$DatagramSocketImplWrapper provide() {
        // Each provider is called once per call, in argument order, and a new object is returned
        // every time.
        return newInstance(this.tagProvider.get(), this.broadcastProvider.get(), this.failedProvider.get(), this.lambdaProvider.get(), this.compatProvider.get());
    }

    public static UrgentDataFactory create(Provider<toLanguageTag> tagProvider, Provider<getNetworkInfoFromBroadcast> broadcastProvider, Provider<onAuthenticationFailed> failedProvider, Provider<LocationManagerCompat$PreRGnssStatusTransport$$ExternalSyntheticLambda3> lambdaProvider, Provider<GnssStatusCompat> compatProvider) {
        return new UrgentDataFactory(tagProvider, broadcastProvider, failedProvider, lambdaProvider, compatProvider);
    }

    /**
     * Lets callers build the object from ready values without going through any provider.
     */
    public static DatagramSocketWrapper$DatagramSocketImplWrapper newInstance(toLanguageTag tagWorker, getNetworkInfoFromBroadcast getNetworkInfoFromBroadcast, onAuthenticationFailed onAuthenticationFailed, LocationManagerCompat$PreRGnssStatusTransport$$ExternalSyntheticLambda3 locationManagerCompat$PreRGnssStatusTransport$$ExternalSyntheticLambda3, GnssStatusCompat gnssStatusCompat) {
        return new DatagramSocketWrapper$DatagramSocketImplWrapper(tagWorker, getNetworkInfoFromBroadcast, onAuthenticationFailed, locationManagerCompat$PreRGnssStatusTransport$$ExternalSyntheticLambda3, gnssStatusCompat);
    }
}
