package o;

/** The host of o.Optimizer's consumer, from its one call: it holds the last action name handed to it. */
public final class LastActionHolder {
    private static volatile String lastAction;

    private LastActionHolder() {
    }

    public static void setLastAction(String action) {
        lastAction = action;
    }
}
