package app;

/**
 * Told each time the surveys SDK's init data is stored anew (JsonPatchTask). Its listeners, the
 * SDK's campaign and flow parts, are not in the build yet, so nobody hears it.
 */
public final class UpdateNotifier {
    private UpdateNotifier() {
    }

    public static void notifyUpdated() {
    }
}
