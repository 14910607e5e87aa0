/*
 * Event payload for JumpToBottomClicked, holding channel context and another user's id and
 * flattening them into a map. Only the channel URL is required, so toMap, equals and hashCode
 * treat the other four fields as optional. A null field leaves its key out of the map, contributes
 * 0 to the hash, and equals only another null. Unlike the GroupParticipantRemoved payload, it has
 * no screen field, and the other user's id is keyed other_user_id.
 */
package o;
import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;
import java.util.Map;

/**
 * Payload of the "JumpToBottomClicked" event.
 */
public final class JumpToBottomClickedEvent implements EventPayload {
  /**
   * The only field that toMap and hashCode read without a null check.
   */
  private final ChannelUrl channelUrl;
  private final ChannelCustomType customType;
  private final MemberCount memberCount;
  private final IsAdminProperty isAdmin;
  private final UserIdValue otherUserId;

  /**
   * Only channelUrl is checked. Unlike in GroupParticipantRemovedEvent, isAdmin and the other user id may be null
   * here.
   */
  public JumpToBottomClickedEvent(
      final ChannelUrl _channelUrl,
      final ChannelCustomType _channel_custom_type,
      final MemberCount _channel_member_count,
      final IsAdminProperty _isAdmin,
      final UserIdValue _other_user_id

  ) {
    // Fails fast with NullPointerException naming _channelUrl, which is what lets toMap and
    // hashCode use channelUrl unguarded.
    Intrinsics.checkNotNull(_channelUrl, "_channelUrl");
    this.channelUrl = _channelUrl;
    this.customType = _channel_custom_type;
    this.memberCount = _channel_member_count;
    this.isAdmin = _isAdmin;
    this.otherUserId = _other_user_id;
  }

  @Override
  public Map<String, Object> toMap() {
    // A new map per call; eventName and channelUrl are always present.
    final Map<String, Object> result = new HashMap<String, Object>();
    result.put("eventName", "JumpToBottomClicked");
    result.put("channelUrl", channelUrl.getValue());
    if (customType != null) {
        result.put("channel_custom_type", customType.get());
    }
    if (memberCount != null) {
        result.put("channel_member_count", memberCount.get());
    }
    // With all optional fields null, the map holds only eventName and channelUrl.
    if (isAdmin != null) {
        result.put("isAdmin", isAdmin.getValue());
    }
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
    if (!(_o instanceof JumpToBottomClickedEvent)) {
      return false;
    }

    final JumpToBottomClickedEvent _that = (JumpToBottomClickedEvent) _o;

    // Fields are compared in declared order, and the first mismatch returns false.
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
        .areEqual(isAdmin, _that.isAdmin)) {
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
    // With all four optional fields null, the result is channelUrl.hashCode() times 31 four times,
    // that is times 923521, with int overflow wrapping silently.
    int result = channelUrl.hashCode();
    result = 31 * result + (customType == null ? 0 : customType.hashCode());
    result = 31 * result + (memberCount == null ? 0 : memberCount.hashCode());
    result = 31 * result + (isAdmin == null ? 0 : isAdmin.hashCode());
    result = 31 * result + (otherUserId == null ? 0 : otherUserId.hashCode());
    return result;
  }

  @Override
  public String toString() {
    // Labels mirror the constructor parameter names, not the map keys; for example it prints
    // _other_user_id where toMap uses other_user_id.
    final StringBuilder result = new StringBuilder("JumpToBottomClicked(");
    result.append("_channelUrl=");
    result.append(channelUrl);
    result.append(", ");
    result.append("_channel_custom_type=");
    result.append(customType);
    result.append(", ");
    result.append("_channel_member_count=");
    result.append(memberCount);
    result.append(", ");
    result.append("_isAdmin=");
    result.append(isAdmin);
    result.append(", ");
    result.append("_other_user_id=");
    result.append(otherUserId);
    result.append(')');

    return result.toString();
  }
}
