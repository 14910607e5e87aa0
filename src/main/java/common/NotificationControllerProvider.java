/*
 * Builds a new NotificationController on every get, from the context and a helper taken from the
 * second provider.
 */
package common;

import android.content.Context;

public final class NotificationControllerProvider implements InstanceProvider
{
    private final InstanceProvider contextProvider;
    private final InstanceProvider notificationProvider;
    
    public NotificationControllerProvider(final InstanceProvider contextProvider, final InstanceProvider notificationProvider) {
        this.contextProvider = contextProvider;
        this.notificationProvider = notificationProvider;
    }
    
    @Override
    public final Object get() {
        // The cast requires a ModuleContextProvider, which AppComponentImpl passes in, and the
        // context is read through getContext rather than get.
        final Context context = ((ModuleContextProvider)this.contextProvider).getContext();
        return new NotificationController(context, (NotificationHelper)this.notificationProvider.get());
    }
}
