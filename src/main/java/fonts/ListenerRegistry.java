/*
 * Keeps one process-wide set of RegisteredListener objects behind a lazily created singleton.
 * getInstance uses double-checked locking on a volatile field, so only one instance is ever built,
 * and getListeners hands out a read-only view of the set.
 */
package fonts;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class ListenerRegistry {
    private static volatile ListenerRegistry instance;
    private final Set<RegisteredListener> listeners = new HashSet();

    ListenerRegistry() {
    }

    Set<RegisteredListener> getListeners() {
        Set<RegisteredListener> unmodifiableSet;
        synchronized (this.listeners) {
            // The view is backed by the live set, so later changes to it show through the view.
            unmodifiableSet = Collections.unmodifiableSet(this.listeners);
        }
        return unmodifiableSet;
    }

    public static ListenerRegistry getInstance() {
        ListenerRegistry listenerRegistry;
        // The volatile field is read once into a local, so the common already-built path skips the
        // lock.
        ListenerRegistry listenerRegistry2 = instance;
        if (listenerRegistry2 == null) {
            synchronized (ListenerRegistry.class) {
                listenerRegistry = instance;
                if (listenerRegistry == null) {
                    listenerRegistry = new ListenerRegistry();
                    instance = listenerRegistry;
                }
            }
            listenerRegistry2 = listenerRegistry;
        }
        return listenerRegistry2;
    }
}
