package so.plotline.insights.Database;

import androidx.room.RoomDatabase;

import app.StoryViewDao;
import o.InitDataDao;

/**
 * The surveys SDK's Room database (schema version 4, migrated by core.UserDatabaseMigration1To2,
 * UserDatabaseMigration2To3 and UserDatabaseMigration3To4): the events the user did, the widgets'
 * data, the stored init answer and the stories' viewing progress.
 */
public abstract class UserDatabase extends RoomDatabase {
    public abstract UserEventDao eventDao();

    public abstract InitDataDao initDataDao();

    public abstract StoryViewDao storyViewDao();
}
