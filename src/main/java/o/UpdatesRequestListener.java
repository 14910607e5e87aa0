/*
 * Success listener that, once the task it is attached to succeeds, asks a location updater to
 * start updates using the request and callback fixed at construction.
 */
package o;

import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.tasks.OnSuccessListener;

public final class UpdatesRequestListener implements OnSuccessListener {
    public final LocationUpdater locationUpdater;
    public final LocationRequest locationRequest;
    public final LocationCallback locationCallback;

    public UpdatesRequestListener(LocationUpdater locationUpdater, LocationRequest locationRequest, LocationCallback locationCallback) {
        this.locationUpdater = locationUpdater;
        this.locationRequest = locationRequest;
        this.locationCallback = locationCallback;
    }

    @Override
    public final void onSuccess(Object obj) {
        // The success result is ignored; only the stored request and callback are passed on.
        this.locationUpdater.requestUpdates(this.locationRequest, this.locationCallback);
    }
}
