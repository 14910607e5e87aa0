package o;

/** Target that a widget event's id and xml id are written to (o/WidgetEventHandler). */
public interface WidgetTarget {
    void setIntValue(int value);

    void setStringValue(String value);
}
