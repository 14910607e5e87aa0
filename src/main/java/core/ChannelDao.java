/*
 * Declares lookups of channel records by id or id list, bulk saving, and per-channel event
 * logging.
 */
package core;

import java.util.List;

public interface ChannelDao {
    List<ChannelRecord> fetchAll(List<String> channelIds);

    ChannelRecord find(String id);

    void save(ChannelRecord... __CHANNELS);

    void logEvent(
            String id,
            Integer cnt,
            Long ts,
            String body
    );
}
