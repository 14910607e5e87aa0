package o;

/** State check that o/NalUnitBitReader calls. */
public final class Conditions {
    private Conditions() {
    }

    public static void checkState(boolean expression) {
        if (!expression) {
            throw new IllegalStateException();
        }
    }
}
