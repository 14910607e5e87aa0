/*
 * On a background thread, writes a group's index into the story view table: updates the existing
 * row with the index and current time, otherwise inserts a new row; without a database it does
 * nothing.
 */
package o;

import android.os.AsyncTask;

import app.StoryViewDao;
import app.StoryViewEntity;
import internal.PlotlineSdk;

/** Stores the index of the story last shown in a story group (table storyview), off the main thread. */
public class SaveProgressTask extends AsyncTask<Void, Void, Void> {
    private final String groupId;
    private final int index;

    public SaveProgressTask(String groupId, int index) {
        this.groupId = groupId;
        this.index = index;
    }

    @Override
    protected Void doInBackground(Void... params) {
        if (PlotlineSdk.getInstance().getDatabase() == null) return null;
        StoryViewDao dao = PlotlineSdk.getInstance().getDatabase().storyViewDao();
        // Holding the class lock between the lookup and the write keeps two of these tasks from
        // both inserting the same new group.
        synchronized (SaveProgressTask.class) {
            if (dao.findById(groupId) != null) {
                dao.update(groupId, index, System.currentTimeMillis());
            } else {
                StoryViewEntity entity = new StoryViewEntity();
                entity.storyId = groupId;
                entity.lastViewedSlideIndex = index;
                entity.lastUpdated = System.currentTimeMillis();
                dao.insert(entity);
            }
        }
        return null;
    }
}
