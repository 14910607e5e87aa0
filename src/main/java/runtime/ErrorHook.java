package runtime;

/** The hook that playback-error handlers call before their own handling; it has nothing to record. */
public final class ErrorHook {
    private ErrorHook() {
    }

    public static void $values() {
    }
}
