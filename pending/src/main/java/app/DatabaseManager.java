/*
 * Abstract storage contract for event and profile JSON: subclasses append or save events, load up
 * to a count into an EventBatch, update by EventGroup, clear the store and supply a DBAdapter.
 */
package app;

import android.content.Context;

import com.clevertap.android.sdk.db.DBAdapter;
import com.clevertap.android.sdk.events.EventGroup;

import org.json.JSONObject;

public abstract class DatabaseManager {
    abstract EventBatch appendJson(JSONObject eventJson, EventBatch eventType);
    public abstract DBAdapter getDbAdapter(Context context);
    abstract EventBatch loadEvents(Context context, int count, EventBatch events);

    abstract EventBatch loadEventsBatch(Context context, int count, EventBatch events);

    /**
     * Unlike the two count-only loaders above, this one takes an explicit DBAdapter.Table to read
     * from.
     */
    abstract EventBatch loadEventsFromTable(Context context, DBAdapter.Table table, int count, EventBatch events);

    public abstract void clearDatabase(Context ctx);

    public abstract EventBatch updateEvents(Context context, int count, EventBatch type, EventGroup eventGroup);

    public abstract void saveEvent(Context context, JSONObject eventJson, int event);

    public abstract void saveProfile(Context ctx, JSONObject profile);
}
