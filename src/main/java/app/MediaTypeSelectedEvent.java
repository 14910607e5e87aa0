/*
 * Holds one analytics event for a media type choice in a channel and turns it into a key-value map
 * through toMap. The channel URL and media type are mandatory. The other four wrapped values are
 * optional and are left out of the map when null. equals, hashCode and toString cover all six
 * fields, treating two nulls as equal.
 */
package app;
import kotlin.jvm.internal.Intrinsics;

import o.AnalyticsEvent;

import java.util.HashMap;
import java.util.Map;

public final class MediaTypeSelectedEvent implements AnalyticsEvent {
  private final ChannelUrl channelUrl;
  private final ChannelCustomType channelCustomType;
  private final ChannelMemberCount memberCount;
  private final AdminFlag isAdmin;
  private final SelectedMediaType mediaType;
  private final OtherUserId otherUserId;

  public MediaTypeSelectedEvent(ChannelUrl channelUrl,
      ChannelCustomType channelCustomType,
      ChannelMemberCount memberCount,
      AdminFlag isAdmin, SelectedMediaType mediaType,
      OtherUserId otherUserId) {
    // A null for either mandatory argument throws here, which lets toMap and hashCode use these
    // two fields without null checks.
    Intrinsics.checkNotNullParameter(channelUrl, "_channelUrl");
    Intrinsics.checkNotNullParameter(mediaType, "_media_type");
    this.channelUrl = channelUrl;
    this.channelCustomType = channelCustomType;
    this.memberCount = memberCount;
    this.isAdmin = isAdmin;
    this.mediaType = mediaType;
    this.otherUserId = otherUserId;
  }

  @Override
  public Map<String, Object> toMap() {
    // A HashMap, so key order in the result is not defined.
    Map<String, Object> map = new HashMap<String, Object>();
    map.put("eventName", "MediaTypeSelected");
    map.put("channelUrl", this.channelUrl.getValue());
    // Each optional field is read into a local and added only when non-null, so absent values
    // become missing keys rather than null entries.
    ChannelCustomType channelCustomType = this.channelCustomType;
    if(channelCustomType != null) {
      map.put("channel_custom_type", channelCustomType.getValue());
    }

    ChannelMemberCount memberCount = this.memberCount;
    if(memberCount != null) {
      map.put("channel_member_count", memberCount.getValue());
    }

    AdminFlag isAdmin = this.isAdmin;
    if(isAdmin != null) {
      map.put("isAdmin", isAdmin.getValue());
    }

    // Always written, whatever the optional fields hold.
    map.put("media_type", this.mediaType.getValue());
    OtherUserId otherUserId = this.otherUserId;
    if(otherUserId != null) {
      map.put("other_user_id", otherUserId.getValue());
    }

    return map;
  }

  @Override
  public boolean equals(Object other) {
    if(this == other) {
      return true;
    } else if(!(other instanceof MediaTypeSelectedEvent)) {
      return false;
    } else {
      MediaTypeSelectedEvent that = (MediaTypeSelectedEvent)other;
      if(!Intrinsics.areEqual(this.channelUrl, that.channelUrl)) {
        return false;
      } else if(!Intrinsics.areEqual(this.channelCustomType, that.channelCustomType)) {
        return false;
      } else if(!Intrinsics.areEqual(this.memberCount, that.memberCount)) {
        return false;
      } else if(!Intrinsics.areEqual(this.isAdmin, that.isAdmin)) {
        return false;
      } else if(!Intrinsics.areEqual(this.mediaType, that.mediaType)) {
        return false;
      } else if(!Intrinsics.areEqual(this.otherUserId, that.otherUserId)) {
        return false;
      } else {
        return true;
      }
    }
  }

  @Override
  public int hashCode() {
    int result = this.channelUrl.hashCode();
    int customTypeHash;
    // A null optional field adds 0, matching Intrinsics.areEqual treating two nulls as equal.
    if(this.channelCustomType == null) {
      customTypeHash = 0;
    } else {
      customTypeHash = this.channelCustomType.hashCode();
    }

    int memberCountHash;
    if(this.memberCount == null) {
      memberCountHash = 0;
    } else {
      memberCountHash = this.memberCount.hashCode();
    }

    int isAdminHash;
    if(this.isAdmin == null) {
      isAdminHash = 0;
    } else {
      isAdminHash = this.isAdmin.hashCode();
    }

    // Folds the fields in constructor order with factor 31; with all optional fields null the
    // final result is 31^5·h(channelUrl) + 31·h(mediaType).
    result = (((31 * result + customTypeHash) * 31 + memberCountHash) * 31 + isAdminHash) * 31 + this.mediaType.hashCode();
    int otherUserIdHash;
    if(this.otherUserId != null) {
      otherUserIdHash = this.otherUserId.hashCode();
    } else {
      otherUserIdHash = 0;
    }

    return result * 31 + otherUserIdHash;
  }

  @Override
  public String toString() {
    // Prints null for absent optional fields; the labels use underscored names like those in the
    // constructor's null checks.
    return "MediaTypeSelected(_channelUrl=" + this.channelUrl + ", _channel_custom_type=" + this.channelCustomType + ", _channel_member_count=" + this.memberCount + ", _isAdmin=" + this.isAdmin + ", _media_type=" + this.mediaType + ", _other_user_id=" + this.otherUserId + ')';
  }
}
