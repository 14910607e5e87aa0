/*
 * Holds the UPDATE text for the shared statement that StoryViewDaoImpl acquires. Its parameters
 * bind as slide index, update time, then story id.
 */
package app;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public class StoryViewUpdateStatement extends SharedSQLiteStatement {
    public StoryViewUpdateStatement(RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        return "UPDATE storyview SET last_viewed_slide_index = ?, lastUpdated = ?  WHERE storyId = ?";
    }
}
