/*
 * Adapts widget events for a dispatcher by copying the widget id and XML id onto the shared
 * target, then dispatching it with 1. layerTag and isEquipped are ignored.
 */
package o;

public class WidgetEventHandler implements WidgetCallback {
    private final WidgetTarget target;
    private final TargetDispatcher dispatcher;

    public WidgetEventHandler(WidgetTarget target, TargetDispatcher dispatcher) {
        this.target = target;
        this.dispatcher = dispatcher;
    }

    @Override
    public void onWidgetEvent(String layerTag, int widgetId, boolean isEquipped, String appWidgetXmlId) {
        // Both setters run before dispatch, so the dispatcher sees this event's values.
        target.setIntValue(widgetId);
        target.setStringValue(appWidgetXmlId);
        dispatcher.dispatch(target, 1);
    }
}
