package o;

/** The host of o.RangeSuccessListener's callback, from its one call: it holds the range whose task succeeded last. */
public final class TaskHandlers {
    private static volatile FloatRange lastRange;

    private TaskHandlers() {
    }

    public static void handleRangeSuccess(FloatRange range) {
        lastRange = range;
    }
}
