/*
 * An AsyncTask that appends one timestamp per event name to that name's row in the SDK's event
 * table. For each name it reads the row, or creates one if none exists, adds the time to the row's
 * JSON array of timestamps and writes it back.
 */
package o;

import android.os.AsyncTask;

import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;

import internal.PlotlineSdk;
import so.plotline.insights.Database.UserEvent;
import so.plotline.insights.Database.UserEventDao;

/** Adds the time of each event to its row in the SDK's events table (one task at a time, so no time is lost). */
public class EventTask extends AsyncTask<Void, Void, Void> {
    private static final Object LOCK = new Object();
    private final Set<String> eventNames;
    /**
     * The time is taken when the task is constructed, not when it runs, so every name in one task
     * gets the same stamp even if the task runs later.
     */
    private final long time = System.currentTimeMillis();

    public EventTask(Set<String> eventNames) {
        this.eventNames = eventNames;
    }

    @Override
    protected Void doInBackground(Void... params) {
        // The lock is static, so it spans every EventTask instance, even when tasks run on a
        // parallel executor.
        synchronized (LOCK) {
            UserEventDao dao = PlotlineSdk.getInstance().getDatabase().eventDao();
            for (String eventName : eventNames) {
                try {
                    UserEvent event = dao.find(eventName);
                    if (event == null) {
                        event = new UserEvent();
                        event.eventName = eventName;
                    }
                    // A null array starts from an empty one. For example, a stored "[100]" with a
                    // time of 200 becomes "[100,200]".
                    event.timestamps = new JSONArray(event.timestamps == null ? "[]" : event.timestamps).put(time).toString();
                    dao.upsert(event);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        return null;
    }
}
