package o;

/** View of a layer: its config and the listener told of its actions (o/LayerActionDispatcher). */
public abstract class LayerView {
    public LayerConfig config;

    public abstract LayerActionListener getActionListener();
}
