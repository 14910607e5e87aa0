/*
 * Builds a new NotificationHelper on every get, casting whatever the wrapped provider returns to
 * Context, so a provider handing back a non-Context fails with ClassCastException.
 */
package common;

import android.content.Context;

/** Provides the common.NotificationHelper of the context its provider gives. */
public final class NotificationHelperProvider implements InstanceProvider {
    private final InstanceProvider contextProvider;

    public NotificationHelperProvider(InstanceProvider contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public Object get() {
        return new NotificationHelper((Context) contextProvider.get());
    }
}
