package o;

import android.content.Context;

/** What the plugger module's DatabaseModule provides for its database users: it is made over the app context (written from that caller). */
public final class DatabaseInjector {
    private final Context context;

    public DatabaseInjector(Context context) {
        this.context = context;
    }
}
