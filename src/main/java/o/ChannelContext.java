package o;

/** The context of a channel that an o.ConnectionHandler is bound to. */
public interface ChannelContext {
}
