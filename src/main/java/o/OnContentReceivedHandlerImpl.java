package o;

/** The handler that o.ContentHandlerImpl.map makes: it keeps the handler it came from. */
public final class OnContentReceivedHandlerImpl extends ContentHandlerImpl {
    final ContentHandlerImpl source;

    public OnContentReceivedHandlerImpl(ContentHandlerImpl source) {
        this.source = source;
    }
}
