package o;

import android.content.Context;

import com.dream.sports.pluggermodule.database.EventDatabase;

/** What the plugger module's DatabaseModule provides for its database users: it is made over the app context (written from that caller). */
public final class DatabaseInjector {
    private final Context context;

    public DatabaseInjector(Context context) {
        this.context = context;
    }

    /** The events table of the plugger's events database (ServiceModule's event storage); the database takes no scope. */
    public PluggerEventStore getEventStorage() {
        return EventDatabase.Companion.getDatabase(context, null).eventDao();
    }
}
