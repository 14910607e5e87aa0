package o;

/** Location listener that LocationListenerFactory provides, built with no arguments (o/LocationListenerFactory). */
public class LocationListenerCompat {
}
