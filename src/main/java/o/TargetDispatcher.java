package o;

/** Dispatches a widget target with an action code (o/WidgetEventHandler). */
public interface TargetDispatcher {
    void dispatch(WidgetTarget target, int action);
}
