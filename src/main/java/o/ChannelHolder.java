package o;

/** Holds the channel that o.ChannelReleaseTask releases (written from that task). */
final class ChannelHolder {
    ChannelHelper.Channel channel;
}
