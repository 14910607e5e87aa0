/*
 * Runs in the background to look up stored viewing progress for a list of story groups. The task
 * collects the group ids, queries the story-view DAO with them, and maps each story id to its last
 * viewed slide index. onPostExecute hands that map to the callback. Any exception or null query
 * result produces an empty map, so the task's own flow never delivers null.
 */
package o;

import android.os.AsyncTask;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.StoryViewEntity;
import internal.PlotlineSdk;

// ==== TASK TO FETCH MAPPINGS ====
public class MappingFetchTask extends AsyncTask {
    /**
     * Read off the main thread in fetchIds, so the list should not be changed while the task runs.
     */
    public final List<StoryGroup> items;
    public final ResultCallback callback;

    public interface ResultCallback {
        void onResult(Map<String, Integer> result);
    }

    public MappingFetchTask(List<StoryGroup> items, ResultCallback callback) {
        this.items = items;
        this.callback = callback;
    }

    @Override
    public Object doInBackground(Object[] params) {
        return fetchIds();
    }

    @Override
    public void onPostExecute(Object result) {
        deliverResult((Map<String, Integer>) result);
    }

    public Map<String, Integer> fetchIds() {
        try {
            List<String> ids = new ArrayList<>();
            for (StoryGroup item : items) {
                ids.add(item.id);
            }

            // The singleton SDK must already be initialised with a database. Otherwise the
            // exception is caught below.
            List<StoryViewEntity> list = PlotlineSdk.getInstance().getDatabase().storyViewDao().findByIds(ids);

            if (list != null) {
                Map<String, Integer> resultMap = new HashMap<String, Integer>();
                for (StoryViewEntity mapping : list) {
                    // If two rows share a storyId, the later row overwrites the earlier one.
                    resultMap.put(mapping.storyId, mapping.lastViewedSlideIndex);
                }
                return resultMap;
            }
        } catch (Exception ex) {
            // The failure is only printed, and execution falls through to the empty map.
            ex.printStackTrace();
        }
        return new HashMap<String, Integer>();
    }

    public void deliverResult(Map<String, Integer> result) {
        // AsyncTask's own onPostExecute runs first. The callback is optional and is skipped when
        // null.
        super.onPostExecute(result);
        if (callback != null) {
            callback.onResult(result);
        }
    }
}
