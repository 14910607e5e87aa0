package o;

/** Refuses null. */
public final class onExtraCommand {
    private onExtraCommand() {
    }

    public static <T> T valueOf(T value) {
        if (value == null) {
            throw new NullPointerException();
        }
        return value;
    }
}
