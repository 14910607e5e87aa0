package o;

/** The actions of a popup that its click and cancel listeners (o.CallbacksClickListener, o.DismissClickListener,
 * o.DialogCancelListener) forward to. */
public abstract class PopupController {
    public abstract void onClick();

    public abstract void onDismiss();

    public static void handleClick(PopupController controller) {
        controller.onClick();
    }

    public static void handleDismiss(PopupController controller) {
        controller.onDismiss();
    }

    /** A cancelled dialog tells its listener which dialog went. */
    public static void handleCancel(EventListeners.EventListener2 listener, DialogBuilder builder) {
        listener.onEvent(builder);
    }
}
