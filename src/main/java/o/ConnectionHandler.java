package o;

/** Handles the events of a channel connection; bound to one channel context at a time (o.BaseTransport). */
public abstract class ConnectionHandler {
    protected ChannelContext context;

    public boolean isSharable() {
        return false;
    }

    protected abstract void handleEvent(ChannelContext channelContext, ChannelEvent event);
}
