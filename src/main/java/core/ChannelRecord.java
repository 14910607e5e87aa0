package core;

/** One channel row that ChannelDao fetches, finds and saves. */
public interface ChannelRecord {
}
