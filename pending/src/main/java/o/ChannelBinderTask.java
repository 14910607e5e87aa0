/*
 * Finishes a service binding on the owning manager: it wraps the raw binder as the service
 * interface, stores it, marks the connection made and the binding done, then flushes the queued
 * tasks.
 */
package o;

import android.os.IBinder;

import java.util.List;

final class ChannelBinderTask extends GuardedRunnable {
    final IBinder binder;
    final BindingConnection channel;

    ChannelBinderTask(BindingConnection callback, IBinder iBinder) {
        this.channel = callback;
        this.binder = iBinder;
    }

    @Override // o.GuardedRunnable
    public final void execute() {
        ServiceClientManager.setService(this.channel.manager, RemoteServiceStub.asInterface(this.binder));
        ServiceClientManager.notifyConnected(this.channel.manager);
        ServiceClientManager.finishBinding(this.channel.manager);
        // Tasks queued while binding was pending run in queue order, and the queue is cleared only
        // after all of them have run.
        for (Runnable runnable : (List<Runnable>) ServiceClientManager.pendingTasks(this.channel.manager)) {
            runnable.run();
        }
        ServiceClientManager.pendingTasks(this.channel.manager).clear();
    }
}
