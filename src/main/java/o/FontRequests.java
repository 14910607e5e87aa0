package o;

/** Holds the font callback type that o/TypefaceCallback is made with. */
public final class FontRequests {
    private FontRequests() {
    }

    /** Callback of a font request. */
    public interface FontCallback {
    }
}
