/*
 * Binds InitData rows to the init_data insert statement used by Room's EntityInsertionAdapter.
 */
package o;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public class InitDataInsertionAdapter extends EntityInsertionAdapter
{
    public InitDataInsertionAdapter(final RoomDatabase roomDatabase) {
        super(roomDatabase);
    }
    
    public void bindValues(final SupportSQLiteStatement supportSQLiteStatement, final InitData initData) {
        // Parameter 1 is the id and parameter 2 the text. A null initData is bound as SQL NULL.
        supportSQLiteStatement.bindLong(1, initData.id);
        final String initData2 = initData.initData;
        if (initData2 == null) {
            supportSQLiteStatement.bindNull(2);
        }
        else {
            supportSQLiteStatement.bindString(2, initData2);
        }
    }
    
    @Override
    public void bind(final SupportSQLiteStatement supportSQLiteStatement, final Object o) {
        this.bindValues(supportSQLiteStatement, (InitData)o);
    }
    
    public String createQuery() {
        // nullif turns an id of 0 into NULL, so 0 is never stored as an id. OR ABORT makes a
        // conflicting row fail the statement.
        return "INSERT OR ABORT INTO `init_data`(`id`,`initData`) VALUES (nullif(?, 0),?)";
    }
}
