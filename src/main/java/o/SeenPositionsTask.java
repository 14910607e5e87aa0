package o;

import android.os.AsyncTask;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.StoryViewEntity;
import internal.insights;

/** Reads, for each story group, the index of its story last shown (table storyview), and hands them on on the main thread. */
public class SeenPositionsTask extends AsyncTask<Void, Void, Map<String, Integer>> {
    public interface Callback {
        void onLoaded(Map<String, Integer> seenPositions);
    }

    private final List<String> groupIds = new ArrayList<>();
    private final Callback callback;

    public SeenPositionsTask(List<StoryGroup> groups, Callback callback) {
        for (StoryGroup group : groups) {
            groupIds.add(group.id);
        }
        this.callback = callback;
    }

    @Override
    protected Map<String, Integer> doInBackground(Void... params) {
        Map<String, Integer> positions = new HashMap<>();
        if (insights.getInstance().getDatabase() == null) return positions;
        for (StoryViewEntity entity : insights.getInstance().getDatabase().storyViewDao().findByIds(groupIds)) {
            if (entity.lastViewedSlideIndex != null) positions.put(entity.storyId, entity.lastViewedSlideIndex);
        }
        return positions;
    }

    @Override
    protected void onPostExecute(Map<String, Integer> positions) {
        callback.onLoaded(positions);
    }
}
