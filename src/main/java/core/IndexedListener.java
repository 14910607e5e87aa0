/*
 * A listener whose constructor and onValue callback both ignore their arguments.
 */
package core;

public final class IndexedListener implements Callbacks.Listener {
    public IndexedListener(ListenerHost.Handle handle, int i, long l) {}

    @Override
    public final void onValue(Object value) {}
}
