package o;

/** The hook that every handler made by o.ContentHandlerImpl passes; none is set, so it hands the handler back. */
public final class ContentHandlerHooks {
    private ContentHandlerHooks() {
    }

    public static ContentHandlerImpl wrap(ContentHandlerImpl handler) {
        return handler;
    }
}
