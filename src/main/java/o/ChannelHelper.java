package o;

/** What o.ChannelReleaseTask does to its holder's channel, written from that task: detach it, set its callback, release it. */
final class ChannelHelper {
    private ChannelHelper() {
    }

    /** A channel that is detached, takes a callback and is released. */
    interface Channel {
        void detach();

        void setCallback(Object callback);

        void release();
    }

    static void detach(Channel channel) {
        channel.detach();
    }

    static void setCallback(Channel channel, Object callback) {
        channel.setCallback(callback);
    }

    static void release(Channel channel) {
        channel.release();
    }
}
