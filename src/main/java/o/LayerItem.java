package o;

/** Item of a layer that an action is about (o/LayerActionDispatcher). */
public interface LayerItem {
}
