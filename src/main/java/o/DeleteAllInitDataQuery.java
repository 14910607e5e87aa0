/*
 * Room statement that removes every row of init_data. InitDataDaoImpl acquires it and reuses it in
 * deleteAll.
 */
package o;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public class DeleteAllInitDataQuery extends SharedSQLiteStatement
{
    public DeleteAllInitDataQuery(final RoomDatabase roomDatabase) {
        super(roomDatabase);
    }
    
    public String createQuery() {
        return "DELETE FROM init_data";
    }
}
