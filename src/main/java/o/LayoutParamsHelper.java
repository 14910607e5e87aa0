package o;

/**
 * The host of o.LayoutParamsResponseListener's callback, from its one call: a successful Volley response resets it.
 * No file gives it any state, so a reset has nothing to clear.
 */
public final class LayoutParamsHelper {
    private LayoutParamsHelper() {
    }

    public static void reset() {
    }
}
