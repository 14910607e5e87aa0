/*
 * Forwards analytics events whose name is in the tracker's trackedEvents set. The name is encoded
 * with EventNameCodec, stored under the key "events" in a new Bundle and sent over the tracker's
 * connection. Other events are ignored, and so are the origin, params and timestamp.
 */
package o;

import android.os.Bundle;

import com.google.android.gms.measurement.api.AppMeasurementSdk;

final class TrackedEventListener implements AppMeasurementSdk.OnEventListener
{
    final ShareIntentTracker tracker;
    
    public final void onEvent(final String origin, final String name, final Bundle params, final long timestamp) {
        if (!this.tracker.trackedEvents.contains(name)) {
            return;
        }
        final String encode = EventNameCodec.encode(name);
        final Bundle bundle2 = new Bundle();
        bundle2.putString("events", encode);
        ShareIntentTracker.getConnection(this.tracker).send(2, bundle2);
    }
    
    public TrackedEventListener(final ShareIntentTracker tracker) {
        this.tracker = tracker;
    }
}
