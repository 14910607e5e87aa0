package o;

/** Told of an action on a layer item, with the action's name (o/LayerActionDispatcher). */
public interface LayerActionListener {
    void onAction(LayerItem item, String action);
}
