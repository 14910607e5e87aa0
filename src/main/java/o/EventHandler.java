/*
 * Abstract contract for an event handler that records named events per EventGroup, loads and
 * resets stored state, and sends JSON payloads asynchronously, returning a Future to wait on.
 */
package o;

import android.content.Context;

import com.clevertap.android.sdk.events.EventGroup;

import java.util.concurrent.Future;

import org.json.JSONObject;

public abstract class EventHandler {

    public abstract void clearAll();

    public abstract void handle(JSONObject object, boolean forRestore);

    public abstract void load(Context context, EventGroup group);

    public abstract void record(Context context, EventGroup group, String name);

    public abstract void reset();

    public abstract Future<?> sendAsync(Context context, JSONObject object, int request);

}
