/*
 * Event payload for MediaAutoPlayTriggered, pairing channel context with a giphy media id and a
 * media type and flattening them into a map. The constructor requires three fields (channel URL,
 * giphy media id and media type), and the other four may be null. That split decides which fields
 * toMap always writes and which ones toMap and hashCode guard against null. Fields appear in the
 * same order in the constructor, toMap, equals, hashCode and toString, which keeps the hash
 * arithmetic and the printed form lined up.
 */
package o;
import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;
import java.util.Map;

/**
 * Payload of the "MediaAutoPlayTriggered" event.
 */
public final class MediaAutoPlayTriggeredEvent implements EventPayload {
  private final ChannelUrl channelUrl;
  private final ChannelCustomType customType;
  private final MemberCount memberCount;
  /**
   * Required, like mediaType and channelUrl, and checked in the constructor.
   */
  private final GiphyMediaId giphyMediaId;
  private final IsAdminProperty isAdmin;
  private final MediaType mediaType;
  private final UserIdValue otherUserId;

  public MediaAutoPlayTriggeredEvent(
      final ChannelUrl _channelUrl,
      final ChannelCustomType _channel_custom_type,
      final MemberCount _channel_member_count,
      final GiphyMediaId _giphy_media_id,
      final IsAdminProperty _isAdmin,
      final MediaType _media_type,
      final UserIdValue _other_user_id

  ) {
    Intrinsics.checkNotNull(_channelUrl, "_channelUrl");
    this.channelUrl = _channelUrl;
    this.customType = _channel_custom_type;
    this.memberCount = _channel_member_count;
    // Each required argument is checked right before its assignment, so the first null among them
    // throws, naming that parameter.
    Intrinsics.checkNotNull(_giphy_media_id, "_giphy_media_id");
    this.giphyMediaId = _giphy_media_id;
    // isAdmin and otherUserId are stored unchecked, unlike in the GroupParticipantRemoved payload,
    // where both are required.
    this.isAdmin = _isAdmin;
    Intrinsics.checkNotNull(_media_type, "_media_type");
    this.mediaType = _media_type;
    this.otherUserId = _other_user_id;
  }

  @Override
  public Map<String, Object> toMap() {
    // Each call builds a new map, so callers never share one.
    final Map<String, Object> result = new HashMap<String, Object>();
    result.put("eventName", "MediaAutoPlayTriggered");
    result.put("channelUrl", channelUrl.getValue());
    if (customType != null) {
        result.put("channel_custom_type", customType.get());
    }
    if (memberCount != null) {
        result.put("channel_member_count", memberCount.get());
    }
    // Written without a guard because the constructor already rejected null. Keys are fixed
    // literals, so renaming one changes the map that consumers receive.
    result.put("giphy_media_id", giphyMediaId.get());
    if (isAdmin != null) {
        result.put("isAdmin", isAdmin.getValue());
    }
    // Also unguarded, for the same reason as giphy_media_id.
    result.put("media_type", mediaType.get());
    // The other user's id is keyed other_user_id, in snake case like the channel fields, while
    // isAdmin stays camel case.
    if (otherUserId != null) {
        result.put("other_user_id", otherUserId.get());
    }
    return result;
  }

  @Override
  public boolean equals(Object _o) {

    if (this == _o) {
      return true;
    }
    // instanceof also returns false for null.
    if (!(_o instanceof MediaAutoPlayTriggeredEvent)) {
      return false;
    }

    final MediaAutoPlayTriggeredEvent _that = (MediaAutoPlayTriggeredEvent) _o;

    // Fields are compared in declared order, and the first mismatch returns false; areEqual lets
    // two nulls match.
    if (!Intrinsics
        .areEqual(channelUrl, _that.channelUrl)) {
      return false;
    }
    if (!Intrinsics
        .areEqual(customType, _that.customType)) {
      return false;
    }
    if (!Intrinsics
        .areEqual(memberCount, _that.memberCount)) {
      return false;
    }
    if (!Intrinsics
        .areEqual(giphyMediaId, _that.giphyMediaId)) {
      return false;
    }
    if (!Intrinsics
        .areEqual(isAdmin, _that.isAdmin)) {
      return false;
    }
    if (!Intrinsics
        .areEqual(mediaType, _that.mediaType)) {
      return false;
    }
    if (!Intrinsics
        .areEqual(otherUserId, _that.otherUserId)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Worked example with only the required fields set, where c, g and m are the hashes of
    // channelUrl, giphyMediaId and mediaType: the steps give 31c, then 961c, then 29791c+g, then
    // 923521c+31g, then 28629151c+961g+m, and finally 887503681c+29791g+31m, modulo int overflow.
    int result = channelUrl.hashCode();
    result = 31 * result + (customType == null ? 0 : customType.hashCode());
    result = 31 * result + (memberCount == null ? 0 : memberCount.hashCode());
    result = 31 * result + (giphyMediaId.hashCode());
    result = 31 * result + (isAdmin == null ? 0 : isAdmin.hashCode());
    result = 31 * result + (mediaType.hashCode());
    result = 31 * result + (otherUserId == null ? 0 : otherUserId.hashCode());
    return result;
  }

  @Override
  public String toString() {
    // Prints every field, including nulls, so it can show more entries than toMap, which omits
    // null optional fields.
    final StringBuilder result = new StringBuilder("MediaAutoPlayTriggered(");
    result.append("_channelUrl=");
    result.append(channelUrl);
    result.append(", ");
    result.append("_channel_custom_type=");
    result.append(customType);
    result.append(", ");
    result.append("_channel_member_count=");
    result.append(memberCount);
    result.append(", ");
    result.append("_giphy_media_id=");
    result.append(giphyMediaId);
    result.append(", ");
    result.append("_isAdmin=");
    result.append(isAdmin);
    result.append(", ");
    result.append("_media_type=");
    result.append(mediaType);
    result.append(", ");
    result.append("_other_user_id=");
    result.append(otherUserId);
    result.append(')');

    return result.toString();
  }
}
