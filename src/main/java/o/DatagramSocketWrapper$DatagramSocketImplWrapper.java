package o;

/** What o.UrgentDataFactory builds from its five provided values (written from its constructor call; no member is called). */
public class DatagramSocketWrapper$DatagramSocketImplWrapper {
    private final toLanguageTag tag;
    private final getNetworkInfoFromBroadcast networkInfo;
    private final onAuthenticationFailed failed;
    private final LocationManagerCompat$PreRGnssStatusTransport$$ExternalSyntheticLambda3 maxDelay;
    private final GnssStatusCompat status;

    public DatagramSocketWrapper$DatagramSocketImplWrapper(toLanguageTag tag, getNetworkInfoFromBroadcast networkInfo,
            onAuthenticationFailed failed, LocationManagerCompat$PreRGnssStatusTransport$$ExternalSyntheticLambda3 maxDelay,
            GnssStatusCompat status) {
        this.tag = tag;
        this.networkInfo = networkInfo;
        this.failed = failed;
        this.maxDelay = maxDelay;
        this.status = status;
    }
}
