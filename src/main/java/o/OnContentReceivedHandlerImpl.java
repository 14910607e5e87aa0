package o;

/** The handler that o.ContentHandlerImpl.map makes: it keeps the handler it came from and the mapper. */
public final class OnContentReceivedHandlerImpl extends ContentHandlerImpl {
    final ContentHandlerImpl source;
    final CommitListener mapper;

    public OnContentReceivedHandlerImpl(ContentHandlerImpl source, CommitListener mapper) {
        this.source = source;
        this.mapper = mapper;
    }
}
