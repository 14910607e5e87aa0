/*
 * A callback that receives notifications, and requests that arrive with a RequestResponder.
 */
package shared;

public interface ContrastListener {
    public void onNotification(Object value);

    public void onRequest(Object value, RequestResponder size);
}
