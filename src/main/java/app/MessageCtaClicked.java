/*
 * Immutable analytics event for a message call-to-action click that carries fourteen wrapper
 * values: six required and eight that may be null. The constructor rejects null for the required
 * ones, so toMap can read them without guards, while each nullable one that is absent is skipped.
 * equals, hashCode and toString all walk the fields in constructor order and treat two nulls as
 * equal, so equal events always hash alike. Instances share no state and need no call order.
 */
package app;
import kotlin.jvm.internal.Intrinsics;

import o.AnalyticsEvent;

import java.util.HashMap;
import java.util.Map;

/** Analytics event sent when a message call-to-action is clicked. */
public final class MessageCtaClicked implements AnalyticsEvent {
    /**
     * Each field is set once in the constructor. The eight without a null check (blockFlag,
     * channelUrl, channelCustomType, channelMemberCount, currentLevel, isAdmin, recoReason,
     * screenName) may hold null, and every method guards them.
     */
    private final BlockFlag blockFlag;
    private final ChannelCustomType channelCustomType;
    private final ChannelMemberCount channelMemberCount;
    private final ChannelUrl channelUrl;
    private final ConnectionStatus connectionStatus;
    private final CurrentLevel currentLevel;
    private final ErrorMessage errorMessage;
    private final Flow flow;
    private final IsAdmin isAdmin;
    private final OtherUserId otherUserId;
    private final RecoReason recoReason;
    private final ScreenName screenName;
    private final Source source;
    private final TabSelected tabSelected;

    /**
     * Parameter order differs from the field declaration order and starts with tabSelected, so
     * positional callers must follow this signature.
     */
    public MessageCtaClicked(TabSelected tabSelected, BlockFlag blockFlag, ChannelUrl channelUrl, ChannelCustomType channelCustomType, ChannelMemberCount channelMemberCount, ConnectionStatus connectionStatus, CurrentLevel currentLevel, ErrorMessage errorMessage, Flow flow, IsAdmin isAdmin, OtherUserId otherUserId, RecoReason recoReason, ScreenName screenName, Source source) {
        // Each check throws before any field is assigned, so no half-built event can exist; the
        // quoted names appear in the failure message.
        Intrinsics.checkNotNullParameter(tabSelected, "_tabSelected");
        Intrinsics.checkNotNullParameter(connectionStatus, "_connectionStatus");
        Intrinsics.checkNotNullParameter(errorMessage, "_errorMessage");
        Intrinsics.checkNotNullParameter(flow, "_flow");
        Intrinsics.checkNotNullParameter(otherUserId, "_other_user_id");
        Intrinsics.checkNotNullParameter(source, "_source");
        this.tabSelected = tabSelected;
        this.blockFlag = blockFlag;
        this.channelUrl = channelUrl;
        this.channelCustomType = channelCustomType;
        this.channelMemberCount = channelMemberCount;
        this.connectionStatus = connectionStatus;
        this.currentLevel = currentLevel;
        this.errorMessage = errorMessage;
        this.flow = flow;
        this.isAdmin = isAdmin;
        this.otherUserId = otherUserId;
        this.recoReason = recoReason;
        this.screenName = screenName;
        this.source = source;
    }

    /** Builds the event payload; optional properties are left out when null. */
    @Override
    public final Map<String, Object> toMap() {
        // A new map is built on every call, so adding or removing entries in the result does not
        // touch the event, and its iteration order is unspecified.
        Map<String, Object> map = new HashMap<>();
        map.put("eventName", "MessageCtaClicked");
        // Keys are literals in mixed styles (TabSelected, block_flag, channelUrl) and are not
        // derived from field names, so renaming a field leaves the payload unchanged, while
        // editing a key changes what is sent.
        map.put("TabSelected", this.tabSelected.getValue());
        // An absent optional value yields no key at all rather than a key mapped to null; an event
        // with only the six required values gives seven entries, counting eventName.
        if (this.blockFlag != null) {
            map.put("block_flag", this.blockFlag.getValue());
        }
        if (this.channelUrl != null) {
            map.put("channelUrl", this.channelUrl.getValue());
        }
        if (this.channelCustomType != null) {
            map.put("channel_custom_type", this.channelCustomType.getValue());
        }
        if (this.channelMemberCount != null) {
            map.put("channel_member_count", this.channelMemberCount.getValue());
        }
        map.put("connectionStatus", this.connectionStatus.getValue());
        if (this.currentLevel != null) {
            map.put("current_level", this.currentLevel.getValue());
        }
        map.put("errorMessage", this.errorMessage.getValue());
        map.put("flow", this.flow.getValue());
        if (this.isAdmin != null) {
            map.put("isAdmin", this.isAdmin.getValue());
        }
        map.put("other_user_id", this.otherUserId.getValue());
        if (this.recoReason != null) {
            map.put("reco_reason", this.recoReason.getValue());
        }
        if (this.screenName != null) {
            map.put("screenName", this.screenName.getValue());
        }
        map.put("source", this.source.getValue());
        return map;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MessageCtaClicked)) {
            return false;
        }
        MessageCtaClicked messageCtaClicked = (MessageCtaClicked) obj;
        // Intrinsics.areEqual handles null, so two events that both lack, say, recoReason still
        // compare equal; the chain stops at the first field that differs.
        if (Intrinsics.areEqual(this.tabSelected, messageCtaClicked.tabSelected) && Intrinsics.areEqual(this.blockFlag, messageCtaClicked.blockFlag) && Intrinsics.areEqual(this.channelUrl, messageCtaClicked.channelUrl) && Intrinsics.areEqual(this.channelCustomType, messageCtaClicked.channelCustomType) && Intrinsics.areEqual(this.channelMemberCount, messageCtaClicked.channelMemberCount) && Intrinsics.areEqual(this.connectionStatus, messageCtaClicked.connectionStatus) && Intrinsics.areEqual(this.currentLevel, messageCtaClicked.currentLevel) && Intrinsics.areEqual(this.errorMessage, messageCtaClicked.errorMessage) && Intrinsics.areEqual(this.flow, messageCtaClicked.flow) && Intrinsics.areEqual(this.isAdmin, messageCtaClicked.isAdmin) && Intrinsics.areEqual(this.otherUserId, messageCtaClicked.otherUserId) && Intrinsics.areEqual(this.recoReason, messageCtaClicked.recoReason) && Intrinsics.areEqual(this.screenName, messageCtaClicked.screenName) && Intrinsics.areEqual(this.source, messageCtaClicked.source)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int hashCode = this.tabSelected.hashCode();
        // A null optional field contributes 0, which matches equals treating two nulls as equal.
        int hashCode2 = this.blockFlag == null ? 0 : this.blockFlag.hashCode();
        int hashCode3 = this.channelUrl == null ? 0 : this.channelUrl.hashCode();
        int hashCode4 = this.channelCustomType == null ? 0 : this.channelCustomType.hashCode();
        int hashCode5 = this.channelMemberCount == null ? 0 : this.channelMemberCount.hashCode();
        // This is a fold with multiplier 31 in constructor order, and int overflow wraps, which
        // hashing tolerates. If the first two fields hash to 1 and 2, the first step gives 1*31+2
        // = 33 before the next field is folded in.
        return (((((((((((((((((((((((((hashCode * 31) + hashCode2) * 31) + hashCode3) * 31) + hashCode4) * 31) + hashCode5) * 31) + this.connectionStatus.hashCode()) * 31) + (this.currentLevel == null ? 0 : this.currentLevel.hashCode())) * 31) + this.errorMessage.hashCode()) * 31) + this.flow.hashCode()) * 31) + (this.isAdmin == null ? 0 : this.isAdmin.hashCode())) * 31) + this.otherUserId.hashCode()) * 31) + (this.recoReason == null ? 0 : this.recoReason.hashCode())) * 31) + (this.screenName == null ? 0 : this.screenName.hashCode())) * 31) + this.source.hashCode();
    }

    @Override
    public final String toString() {
        // Labels use the underscored names from the null checks rather than the field names, and
        // absent optional values print as null.
        return "MessageCtaClicked(_tabSelected=" + this.tabSelected + ", _block_flag=" + this.blockFlag + ", _channelUrl=" + this.channelUrl + ", _channel_custom_type=" + this.channelCustomType + ", _channel_member_count=" + this.channelMemberCount + ", _connectionStatus=" + this.connectionStatus + ", _current_level=" + this.currentLevel + ", _errorMessage=" + this.errorMessage + ", _flow=" + this.flow + ", _isAdmin=" + this.isAdmin + ", _other_user_id=" + this.otherUserId + ", _reco_reason=" + this.recoReason + ", _screenName=" + this.screenName + ", _source=" + this.source + ')';
    }
}
