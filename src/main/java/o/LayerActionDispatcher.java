/*
 * Runnable that, when run, hands a layer item and an optional action string to the layer view's
 * action listener.
 */
package o;

public final class LayerActionDispatcher implements Runnable {

    public final LayerView layerView;
    public final LayerItem layerItem;
    public final String suffix;

    public LayerActionDispatcher(LayerView layerView, LayerItem layerItem, String suffix) {
        this.layerView = layerView;
        this.layerItem = layerItem;
        this.suffix = suffix;
    }

    @Override
    public final void run() {
        // The listener and config are read when run, not at construction, so later changes on the
        // layer view take effect.
        LayerActionListener listener = this.layerView.getActionListener();
        LayerItem item = this.layerItem;
        LayerConfig config;
        String str = null;
        String str2 = this.suffix;
        // Prefix from the layer config joined with the suffix, or null if either is missing
        if (!(str2 == null || (config = this.layerView.config) == null || (str = config.prefix) == null)) {
            str = RuntimeHelpers.concat(str, (Object) str2);
        }
        listener.onAction(item, str);
    }
}
