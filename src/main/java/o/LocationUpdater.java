package o;

/** Asks for location updates once the settings check succeeds (o/UpdatesRequestListener). */
public interface LocationUpdater {
    void requestUpdates(com.google.android.gms.location.LocationRequest request, com.google.android.gms.location.LocationCallback callback);
}
