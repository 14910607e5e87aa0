package shared;

/** A flow shared between collectors (written from its caller ChannelSender; it declares no members of its own). */
public interface SharedDataFlow<T> {
}
