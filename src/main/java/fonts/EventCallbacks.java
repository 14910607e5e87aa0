/*
 * Holds a nested listener interface with a single no-argument onEvent callback.
 */
package fonts;

public class EventCallbacks {

    public static interface Listener {
        public void onEvent();
    }
}
