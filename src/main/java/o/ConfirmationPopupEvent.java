/*
 * Holds an immutable analytics event for a confirmation popup and flattens its properties into a
 * string-keyed map for an analytics sink. The channel URL, confirmation type and selection are
 * mandatory and checked at construction. The other eleven properties are optional and are left out
 * of the map when null. toMap, equals, hashCode and toString each cover the same fourteen fields
 * in declaration order, so a new property has to be added to all of them.
 */
package o;
import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;
import java.util.Map;

public final class ConfirmationPopupEvent implements AnalyticsEvent {
    private final TabSelectedProperty tabSelected;
    private final ChannelUrlProperty channel;
    private final ChannelCustomTypeProperty channelCustomType;
    private final ChannelMemberCountProperty channelMemberCount;
    private final ConfirmationTypeProperty confirmationType;
    private final ConnectionStatusProperty connectionStatus;
    private final CurrentLevelProperty currentLevel;
    private final FlowProperty flow;
    private final GroupProperty group;
    private final IsAdminProperty isAdmin;
    private final OtherUserIdProperty otherUserId;
    private final OtherUserTypeProperty otherUserType;
    private final SelectionProperty selection;
    private final SourceProperty source;
    
    /**
     * Only channel, confirmationType and selection are checked here, and a null in any of them
     * fails before any field is assigned. The later methods rely on this by calling value() and
     * hashCode() on those three without null checks.
     */
    public ConfirmationPopupEvent(final TabSelectedProperty tabSelected, final ChannelUrlProperty channel, final ChannelCustomTypeProperty channelCustomType, final ChannelMemberCountProperty channelMemberCount, final ConfirmationTypeProperty confirmationType, final ConnectionStatusProperty connectionStatus, final CurrentLevelProperty currentLevel, final FlowProperty flow, final GroupProperty group, final IsAdminProperty isAdmin, final OtherUserIdProperty otherUserId, final OtherUserTypeProperty otherUserType, final SelectionProperty selection, final SourceProperty source) {
        Intrinsics.checkNotNull(channel, "_channelUrl");
        Intrinsics.checkNotNull(confirmationType, "_confirmation_type");
        Intrinsics.checkNotNull(selection, "_selection");
        this.tabSelected = tabSelected;
        this.channel = channel;
        this.channelCustomType = channelCustomType;
        this.channelMemberCount = channelMemberCount;
        this.confirmationType = confirmationType;
        this.connectionStatus = connectionStatus;
        this.currentLevel = currentLevel;
        this.flow = flow;
        this.group = group;
        this.isAdmin = isAdmin;
        this.otherUserId = otherUserId;
        this.otherUserType = otherUserType;
        this.selection = selection;
        this.source = source;
    }
    
    @Override
    public Map<String, Object> toMap() {
        // The key spellings are mixed on purpose as written: "TabSelected" is capitalised, several
        // keys are snake_case and others are camelCase. Downstream consumers match these exact
        // strings, so renaming a key silently changes the data that is sent. Required fields are
        // always present. Optional ones appear only when set.
        final Map<String, Object> map = new HashMap<String, Object>();
        map.put("eventName", "ConfirmationPopup");
        final TabSelectedProperty tabSelected = this.tabSelected;
        if (tabSelected != null) {
            map.put("TabSelected", tabSelected.value());
        }
        map.put("channelUrl", this.channel.value());
        final ChannelCustomTypeProperty channelCustomType = this.channelCustomType;
        if (channelCustomType != null) {
            map.put("channel_custom_type", channelCustomType.value());
        }
        final ChannelMemberCountProperty channelMemberCount = this.channelMemberCount;
        if (channelMemberCount != null) {
            map.put("channel_member_count", channelMemberCount.value());
        }
        map.put("confirmation_type", this.confirmationType.value());
        final ConnectionStatusProperty connectionStatus = this.connectionStatus;
        if (connectionStatus != null) {
            map.put("connectionStatus", connectionStatus.value());
        }
        final CurrentLevelProperty currentLevel = this.currentLevel;
        if (currentLevel != null) {
            map.put("current_level", currentLevel.value());
        }
        final FlowProperty flow = this.flow;
        if (flow != null) {
            map.put("flow", flow.value());
        }
        final GroupProperty group = this.group;
        if (group != null) {
            map.put("group", group.value());
        }
        final IsAdminProperty isAdmin = this.isAdmin;
        if (isAdmin != null) {
            // Unlike the other properties, isAdmin is read through getValue() rather than value().
            map.put("isAdmin", isAdmin.getValue());
        }
        final OtherUserIdProperty otherUserId = this.otherUserId;
        if (otherUserId != null) {
            map.put("other_user_id", otherUserId.value());
        }
        final OtherUserTypeProperty otherUserType = this.otherUserType;
        if (otherUserType != null) {
            map.put("other_user_type", otherUserType.value());
        }
        map.put("selection", this.selection.value());
        final SourceProperty source = this.source;
        if (source != null) {
            map.put("source", source.value());
        }
        return map;
    }
    
    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ConfirmationPopupEvent)) {
            return false;
        }
        final ConfirmationPopupEvent confirmationPopupEvent = (ConfirmationPopupEvent)o;
        // Every one of the fourteen fields must match, and Intrinsics.areEqual treats a pair of
        // nulls as equal. This keeps equals consistent with hashCode, which maps a null field to
        // 0.
        return Intrinsics.areEqual(this.tabSelected, confirmationPopupEvent.tabSelected) && Intrinsics.areEqual(this.channel, confirmationPopupEvent.channel) && Intrinsics.areEqual(this.channelCustomType, confirmationPopupEvent.channelCustomType) && Intrinsics.areEqual(this.channelMemberCount, confirmationPopupEvent.channelMemberCount) && Intrinsics.areEqual(this.confirmationType, confirmationPopupEvent.confirmationType) && Intrinsics.areEqual(this.connectionStatus, confirmationPopupEvent.connectionStatus) && Intrinsics.areEqual(this.currentLevel, confirmationPopupEvent.currentLevel) && Intrinsics.areEqual(this.flow, confirmationPopupEvent.flow) && Intrinsics.areEqual(this.group, confirmationPopupEvent.group) && Intrinsics.areEqual(this.isAdmin, confirmationPopupEvent.isAdmin) && Intrinsics.areEqual(this.otherUserId, confirmationPopupEvent.otherUserId) && Intrinsics.areEqual(this.otherUserType, confirmationPopupEvent.otherUserType) && Intrinsics.areEqual(this.selection, confirmationPopupEvent.selection) && Intrinsics.areEqual(this.source, confirmationPopupEvent.source);
    }
    
    @Override
    public int hashCode() {
        final TabSelectedProperty tabSelected = this.tabSelected;
        // This variable starts at 0 and holds the source hash. It stays 0 when source is null, and
        // it is folded in last even though it is declared first.
        int hashCode = 0;
        int hashCode2;
        if (tabSelected == null) {
            hashCode2 = 0;
        }
        else {
            hashCode2 = tabSelected.hashCode();
        }
        final int hashCode3 = this.channel.hashCode();
        final ChannelCustomTypeProperty channelCustomType = this.channelCustomType;
        int hashCode4;
        if (channelCustomType == null) {
            hashCode4 = 0;
        }
        else {
            hashCode4 = channelCustomType.hashCode();
        }
        final ChannelMemberCountProperty channelMemberCount = this.channelMemberCount;
        int hashCode5;
        if (channelMemberCount == null) {
            hashCode5 = 0;
        }
        else {
            hashCode5 = channelMemberCount.hashCode();
        }
        final int hashCode6 = this.confirmationType.hashCode();
        final ConnectionStatusProperty connectionStatus = this.connectionStatus;
        int hashCode7;
        if (connectionStatus == null) {
            hashCode7 = 0;
        }
        else {
            hashCode7 = connectionStatus.hashCode();
        }
        final CurrentLevelProperty currentLevel = this.currentLevel;
        int hashCode8;
        if (currentLevel == null) {
            hashCode8 = 0;
        }
        else {
            hashCode8 = currentLevel.hashCode();
        }
        final FlowProperty flow = this.flow;
        int hashCode9;
        if (flow == null) {
            hashCode9 = 0;
        }
        else {
            hashCode9 = flow.hashCode();
        }
        final GroupProperty group = this.group;
        int hashCode10;
        if (group == null) {
            hashCode10 = 0;
        }
        else {
            hashCode10 = group.hashCode();
        }
        final IsAdminProperty isAdmin = this.isAdmin;
        int hashCode11;
        if (isAdmin == null) {
            hashCode11 = 0;
        }
        else {
            hashCode11 = isAdmin.hashCode();
        }
        final OtherUserIdProperty otherUserId = this.otherUserId;
        int hashCode12;
        if (otherUserId == null) {
            hashCode12 = 0;
        }
        else {
            hashCode12 = otherUserId.hashCode();
        }
        final OtherUserTypeProperty otherUserType = this.otherUserType;
        int hashCode13;
        if (otherUserType == null) {
            hashCode13 = 0;
        }
        else {
            hashCode13 = otherUserType.hashCode();
        }
        final int hashCode14 = this.selection.hashCode();
        final SourceProperty source = this.source;
        if (source != null) {
            hashCode = source.hashCode();
        }
        // The hashes are chained as h = h*31 + next in field order. For example, if only the three
        // required fields are set, with hashes 1, 2 and 3 and the rest 0, the sum is 1*31^12 +
        // 2*31^9 + 3*31^1. Overflow wraps silently, as int arithmetic does.
        return ((((((((((((hashCode2 * 31 + hashCode3) * 31 + hashCode4) * 31 + hashCode5) * 31 + hashCode6) * 31 + hashCode7) * 31 + hashCode8) * 31 + hashCode9) * 31 + hashCode10) * 31 + hashCode11) * 31 + hashCode12) * 31 + hashCode13) * 31 + hashCode14) * 31 + hashCode;
    }
    
    @Override
    public String toString() {
        // The labels reuse the names given in the null checks, with an underscore prefix, and not
        // the map keys.
        return "ConfirmationPopup(_tabSelected=" + this.tabSelected + ", _channelUrl=" + this.channel + ", _channel_custom_type=" + this.channelCustomType + ", _channel_member_count=" + this.channelMemberCount + ", _confirmation_type=" + this.confirmationType + ", _connectionStatus=" + this.connectionStatus + ", _current_level=" + this.currentLevel + ", _flow=" + this.flow + ", _group=" + this.group + ", _isAdmin=" + this.isAdmin + ", _other_user_id=" + this.otherUserId + ", _other_user_type=" + this.otherUserType + ", _selection=" + this.selection + ", _source=" + this.source + ')';
    }
}
