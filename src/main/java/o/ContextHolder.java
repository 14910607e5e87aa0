/*
 * Holds an Android Context given at construction, readable only within the package through
 * getContext.
 */
package o;

import android.content.Context;

public final class ContextHolder {

    private final Context context;

    public ContextHolder(Context context) {
        this.context = context;
    }

    final Context getContext() {
        return context;
    }
}
