package o;

/** The host of o.LastActionRecorder's consumer, from its one call: it holds the last action name handed to it. */
public final class inferRelativeBeginPosition {
    private static volatile String lastAction;

    private inferRelativeBeginPosition() {
    }

    public static void InstrumentAction(String action) {
        lastAction = action;
    }
}
