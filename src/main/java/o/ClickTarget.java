package o;

/** A click target's actions, forwarded to by o.ClickForwarder, o.PrimaryClickForwarder and o.SecondaryClickForwarder. */
public abstract class ClickTarget {
    public abstract void onClick();

    public abstract void onPrimary();

    public abstract void onSecondary();

    public static void handleClick(ClickTarget view) {
        view.onClick();
    }

    public static void onPrimaryClick(ClickTarget view) {
        view.onPrimary();
    }

    public static void onSecondaryClick(ClickTarget view) {
        view.onSecondary();
    }
}
