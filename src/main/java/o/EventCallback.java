package o;

/**
 * Callback that receives a new state value.
 */
public abstract class EventCallback<S> {
    public abstract void onEvent(S newState);
}
