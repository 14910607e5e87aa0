package o;

/** Holds Base, the open class that o/TextLocale extends. */
public final class ArrayFunctions {
    private ArrayFunctions() {
    }

    /** Base class of TextLocale; adds no members. */
    public static class Base {
    }
}
