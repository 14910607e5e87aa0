/*
 * Builds the analytics payload for a chat-opened event from one provider object per property. The
 * constructor requires the channel URL and source providers and accepts null for the other ten.
 * toMap calls each present provider's getter and stores the result under a fixed key, leaving out
 * keys whose provider is null. equals, hashCode and toString cover the same twelve fields and
 * compare or print the provider objects themselves, not the values they return.
 */
package app;
import kotlin.jvm.internal.Intrinsics;

import o.AnalyticsEvent;

import java.util.HashMap;
import java.util.Map;

public final class ChatOpenedEvent implements AnalyticsEvent {

    /**
     * Required; its null check in the constructor is what lets toMap and hashCode use it without a
     * check.
     */
    private final ChannelUrlProvider channelUrl;
    private final CustomTypeProvider channelCustomType;
    private final MemberCountProvider channelMemberCount;
    private final ContestIdProvider contestId;
    private final ExitPopUpProvider exitPopUpShown;
    private final ProfilePictureProvider hasProfilePicture;
    private final IsAdminValue isAdmin;
    private final UserMutedProvider isUserMuted;
    private final OtherUserIdProvider otherUserId;
    private final ScreenProvider screen;
    private final SourceProvider source;
    private final StatusProvider status;

    /**
     * Only the channel URL and source providers are null-checked; the other ten may be null, and
     * toMap, equals, hashCode and toString each handle that case.
     */
    public ChatOpenedEvent(ChannelUrlProvider _channelUrl, CustomTypeProvider _channelCustomType, MemberCountProvider _channelMemberCount, ContestIdProvider _contestId, ExitPopUpProvider _exitPopUpShown, ProfilePictureProvider _hasProfilePicture, IsAdminValue _isAdmin, UserMutedProvider _isUserMuted, OtherUserIdProvider _otherUserId, ScreenProvider _screen, SourceProvider _source, StatusProvider _status) {
        Intrinsics.checkNotNullParameter(_channelUrl, "_channelUrl");
        
        Intrinsics.checkNotNullParameter(_source, "_source");
        this.channelUrl = _channelUrl;
        this.channelCustomType = _channelCustomType;
        this.channelMemberCount = _channelMemberCount;
        this.contestId = _contestId;
        this.exitPopUpShown = _exitPopUpShown;
        this.hasProfilePicture = _hasProfilePicture;
        this.isAdmin = _isAdmin;
        this.isUserMuted = _isUserMuted;
        this.otherUserId = _otherUserId;
        this.screen = _screen;
        this.source = _source;
        this.status = _status;
        
    }

    @Override
    public Map<String, Object> toMap() {
        // Each call creates a new HashMap, so key order is unspecified and the caller gets its own
        // map.
        Map<String, Object> properties = new HashMap<>();
        // The event name goes into the same map as the properties, under the key eventName.
        properties.put("eventName", "ChatOpened");
        properties.put("channelUrl", this.channelUrl.getChannelUrl());
        // A null provider leaves the key out entirely. A present provider whose getter returns
        // null still adds the key with a null value, which HashMap allows.
        if (this.channelCustomType != null) {
            properties.put("channel_custom_type", this.channelCustomType.getCustomType());
        }

        if (this.channelMemberCount != null) {
            properties.put("channel_member_count", this.channelMemberCount.getMemberCount());
        }

        if (this.contestId != null) {
            properties.put("contestId", this.contestId.getContestId());
        }

        if (this.exitPopUpShown != null) {
            properties.put("exitPopUpShown", this.exitPopUpShown.getExitPopUpShown());
        }

        if (this.hasProfilePicture != null) {
            // Keys are fixed literals in mixed styles, such as hasprofilepicture and other_user_id
            // next to camelCase contestId; the map carries exactly these strings.
            properties.put("hasprofilepicture", this.hasProfilePicture.getHasProfilePicture());
        }

        if (this.isAdmin != null) {
            properties.put("isAdmin", this.isAdmin.getIsAdmin());
        }

        if (this.isUserMuted != null) {
            properties.put("isUserMuted", this.isUserMuted.getIsUserMuted());
        }

        if (this.otherUserId != null) {
            properties.put("other_user_id", this.otherUserId.getOtherUserId());
        }

        if (this.screen != null) {
            properties.put("screen", this.screen.getScreen());
        }

        // source is required, so this key is always present; status, the next key, is optional.
        properties.put("source", this.source.getSource());
        if (this.status != null) {
            properties.put("status", this.status.getStatus());
        }

        return properties;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof ChatOpenedEvent)) {
            return false;
        } else {
            ChatOpenedEvent screen = (ChatOpenedEvent) o;
            if (!Intrinsics.areEqual(this.channelUrl, screen.channelUrl)) {
                return false;
            } else if (!Intrinsics.areEqual(this.channelCustomType, screen.channelCustomType)) {
                return false;
            } else if (!Intrinsics.areEqual(this.channelMemberCount, screen.channelMemberCount)) {
                return false;
            } else if (!Intrinsics.areEqual(this.contestId, screen.contestId)) {
                return false;
            } else if (!Intrinsics.areEqual(this.exitPopUpShown, screen.exitPopUpShown)) {
                return false;
            } else if (!Intrinsics.areEqual(this.hasProfilePicture, screen.hasProfilePicture)) {
                return false;
            } else if (!Intrinsics.areEqual(this.isAdmin, screen.isAdmin)) {
                return false;
            } else if (!Intrinsics.areEqual(this.isUserMuted, screen.isUserMuted)) {
                return false;
            } else if (!Intrinsics.areEqual(this.otherUserId, screen.otherUserId)) {
                return false;
            } else if (!Intrinsics.areEqual(this.screen, screen.screen)) {
                return false;
            } else if (!Intrinsics.areEqual(this.source, screen.source)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.status, screen.status);
            }
        }
    }

    @Override
    public int hashCode() {
        // Folds the same fields in the same order with multiplier 31 and 0 for each null optional
        // provider. Equal events therefore get equal hashes, provided the providers' hashCode
        // agrees with their equals.
        int result = this.channelUrl.hashCode();
        result = result * 31 + (this.channelCustomType == null ? 0 : this.channelCustomType.hashCode());
        result = result * 31 + (this.channelMemberCount == null ? 0 : this.channelMemberCount.hashCode());
        result = result * 31 + (this.contestId == null ? 0 : this.contestId.hashCode());
        result = result * 31 + (this.exitPopUpShown == null ? 0 : this.exitPopUpShown.hashCode());
        result = result * 31 + (this.hasProfilePicture == null ? 0 : this.hasProfilePicture.hashCode());
        result = result * 31 + (this.isAdmin == null ? 0 : this.isAdmin.hashCode());
        result = result * 31 + (this.isUserMuted == null ? 0 : this.isUserMuted.hashCode());
        result = result * 31 + (this.otherUserId == null ? 0 : this.otherUserId.hashCode());
        result = result * 31 + (this.screen == null ? 0 : this.screen.hashCode());
        result = result * 31 + this.source.hashCode();
        return result * 31 + (this.status != null ? this.status.hashCode() : 0);
    }

    @Override
    public String toString() {
        // Labels use the constructor's underscore parameter names with the map's key spellings and
        // print the provider objects, not their getter values.
        return "ChatOpened(_channelUrl=" + this.channelUrl + ", _channel_custom_type=" + this.channelCustomType + ", _channel_member_count=" + this.channelMemberCount + ", _contestId=" + this.contestId + ", _exitPopUpShown=" + this.exitPopUpShown + ", _hasprofilepicture=" + this.hasProfilePicture + ", _isAdmin=" + this.isAdmin + ", _isUserMuted=" + this.isUserMuted + ", _other_user_id=" + this.otherUserId + ", _screen=" + this.screen + ", _source=" + this.source + ", _status=" + this.status + ')';
    }
}
