package internal;

/**
 * Clears everything held by the shared PendingActions instance.
 */
public class PendingActionsCleaner {
    public static void clearPending() {
        PendingActions.getInstance().clear();
    }
}
