package o;

/** Location listener that onProviderDisabled provides, built with no arguments (o/onProviderDisabled). */
public class LocationListenerCompat {
}
