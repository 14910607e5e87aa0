/*
 * A listener whose constructor and onValue callback both ignore their arguments.
 */
package core;

public final class KeyedListener implements Callbacks.Listener {
    public KeyedListener(ListenerHost.Handle handle, String str) {}

    @Override
    public final void onValue(Object value) {}
}
