/*
 * Event payload for a removed group participant, flattened into a string-keyed map under the event
 * name GroupParticipantRemoved. All six fields are final. The constructor rejects null for the
 * channel URL, the admin flag and the other user id, while custom type, member count and screen
 * may be null. toMap and hashCode rely on this split: they dereference the required fields
 * directly and guard only the optional ones. equals and hashCode cover all six fields, so equal
 * payloads also hash alike.
 */
package o;
import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;
import java.util.Map;

/**
 * Payload of the "GroupParticipantRemoved" event.
 */
public final class GroupParticipantRemovedEvent implements EventPayload {
  private final ChannelUrl channelUrl;
  private final ChannelCustomType customType;
  private final MemberCount memberCount;
  private final IsAdminProperty isAdmin;
  private final OtherUserRef otherUserId;
  private final Screen screen;

  public GroupParticipantRemovedEvent(
      final ChannelUrl _channelUrl,
      final ChannelCustomType _channel_custom_type,
      final MemberCount _channel_member_count,
      final IsAdminProperty _isAdmin,
      final OtherUserRef _otherUserId,
      final Screen _screen

  ) {
    // Intrinsics.checkNotNull throws NullPointerException carrying the parameter name, so no
    // instance ever holds a null channel URL.
    Intrinsics.checkNotNull(_channelUrl, "_channelUrl");
    this.channelUrl = _channelUrl;
    // Custom type and member count are stored unchecked; a null here means the key is left out of
    // toMap.
    this.customType = _channel_custom_type;
    this.memberCount = _channel_member_count;
    Intrinsics.checkNotNull(_isAdmin, "_isAdmin");
    this.isAdmin = _isAdmin;
    Intrinsics.checkNotNull(_otherUserId, "_otherUserId");
    this.otherUserId = _otherUserId;
    this.screen = _screen;
  }

  @Override
  public Map<String, Object> toMap() {
    // Each call builds a new HashMap, so its key order is not fixed.
    final Map<String, Object> result = new HashMap<String, Object>();
    result.put("eventName", "GroupParticipantRemoved");
    result.put("channelUrl", channelUrl.getValue());
    // Optional fields are put only when set, so a missing value shows up as an absent key rather
    // than a null entry.
    if (customType != null) {
        result.put("channel_custom_type", customType.get());
    }
    if (memberCount != null) {
        result.put("channel_member_count", memberCount.get());
    }
    result.put("isAdmin", isAdmin.getValue());
    // Required fields go in without a guard, because the constructor checks guarantee they are
    // non-null.
    result.put("otherUserId", otherUserId.get());
    if (screen != null) {
      result.put("screen", screen.get());
    }
    return result;
  }

  @Override
  public boolean equals(Object _o) {

    if (this == _o) {
      return true;
    }
    // instanceof also rejects null. The class is final, so no subclass can make the comparison
    // asymmetric.
    if (!(_o instanceof GroupParticipantRemovedEvent)) {
      return false;
    }

    final GroupParticipantRemovedEvent _that = (GroupParticipantRemovedEvent) _o;

    // areEqual treats two nulls as equal, which matters for the three optional fields.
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
    if (!Intrinsics
        .areEqual(screen, _that.screen)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Starts from channelUrl unguarded, since it is never null; each later field is folded in as
    // 31 * result plus its hash, with a null adding 0.
    int result = channelUrl.hashCode();
    result = 31 * result + (customType == null ? 0 : customType.hashCode());
    result = 31 * result + (memberCount == null ? 0 : memberCount.hashCode());
    result = 31 * result + (isAdmin.hashCode());
    result = 31 * result + (otherUserId.hashCode());
    result = 31 * result + (screen != null ? screen.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Labels follow the constructor parameter names rather than the map keys, and null optional
    // fields print as null.
    final StringBuilder result = new StringBuilder("GroupParticipantRemoved(");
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
    result.append("_otherUserId=");
    result.append(otherUserId);
    result.append(", ");
    result.append("_screen=");
    result.append(screen);
    result.append(')');

    return result.toString();
  }
}
