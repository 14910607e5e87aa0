/*
 * Generic class with a nested, empty Listener interface. Its static block looks up a Logger for
 * the class name and its constructor builds a synchronized ArrayList, and neither result is stored
 * in a field.
 */
package o;

import java.util.ArrayList;
import java.util.Collections;
import java.util.logging.Logger;

public final class ListenerRegistry<L> {
    static {
        Logger.getLogger(ListenerRegistry.class.getName());
    }

    ListenerRegistry() {
        Collections.synchronizedList(new ArrayList<>());
    }

    public interface Listener<L> {

    }

}
