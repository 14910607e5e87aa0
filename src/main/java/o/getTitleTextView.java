package o;

/** A title view's click actions, forwarded to by o.ClickForwarder, o.getTitleMarginEnd and o.getTitleMarginTop. */
public abstract class getTitleTextView {
    public abstract void onClick();

    public abstract void onPrimary();

    public abstract void onSecondary();

    public static void handleClick(getTitleTextView view) {
        view.onClick();
    }

    public static void onPrimaryClick(getTitleTextView view) {
        view.onPrimary();
    }

    public static void onSecondaryClick(getTitleTextView view) {
        view.onSecondary();
    }
}
