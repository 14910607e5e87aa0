package so.plotline.insights.Database;

import androidx.room.RoomDatabase;

import app.StoryViewDao;
import o.InitDataDao;

/**
 * The surveys SDK's Room database (schema version 4, migrated by core.SdkState's migrations): the
 * events the user did, the widgets' data, the stored init answer and the stories' viewing progress.
 */
public abstract class UserDatabase extends RoomDatabase {
    public abstract UserEventDao eventDao();

    public abstract InitDataDao initDataDao();

    public abstract StoryViewDao storyViewDao();
}
