package o;

/** Told of a widget event (o/WidgetEventHandler). */
public interface WidgetCallback {
    void onWidgetEvent(String layerTag, int widgetId, boolean isEquipped, String appWidgetXmlId);
}
