package o;

/** Holds the result consumer type that o/TypefaceCallback implements. */
public final class ResultHandlers {
    private ResultHandlers() {
    }

    /** Takes one result. */
    public interface Consumer {
        void accept(Object obj);
    }
}
