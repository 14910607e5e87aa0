package o;

import android.content.Context;

/**
 * Keeps whatever Context it is given for its own lifetime.
 */
final class ContextHolder {

    private final Context context;

    ContextHolder(Context context) {
        this.context = context;
    }

    final Context getContext() {
        return context;
    }
}
