package o;

/** An event of a channel (o.ConnectionHandler). */
public interface ChannelEvent {
}
