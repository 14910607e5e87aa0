/*
 * An analytics event for an unfollow click. It carries a required other-user id and four optional
 * wrapped values. getProperties flattens the event into a map holding an event name, the id, and
 * only the optional fields that are non-null, each unwrapped through getValue. The mask
 * constructor nulls chosen optional fields by bit. equals and hashCode cover all five fields.
 */
package o;
import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;
import java.util.Map;

public final class UnfollowButtonClickedEvent implements PropertiesEvent {
    private final UnfollowConnectionStatus connectionStatus;
    private final OtherUserIdLong otherUserId;
    private final OtherUserType otherUserType;
    private final SlotPositionInt slotPosition;
    private final SourceString source;

    public UnfollowButtonClickedEvent(UnfollowConnectionStatus connectionStatus, OtherUserIdLong otherUserId, OtherUserType otherUserType, SlotPositionInt slotPosition, SourceString source) {
        super();
        // Only otherUserId is null-checked; the four optional fields may be null.
        Intrinsics.checkNotNull(otherUserId, "_other_user_id");
        this.connectionStatus = connectionStatus;
        this.otherUserId = otherUserId;
        this.otherUserType = otherUserType;
        this.slotPosition = slotPosition;
        this.source = source;
    }

    public UnfollowButtonClickedEvent(UnfollowConnectionStatus connectionStatus, OtherUserIdLong otherUserId, OtherUserType otherUserType, SlotPositionInt slotPosition, SourceString source, int mask) {
        // Bits 1, 4, 8 and 0x10 null connectionStatus, otherUserType, slotPosition and source
        // respectively. No bit touches otherUserId. For example, a mask of 0x11 drops
        // connectionStatus and source and keeps the other three.
        this(((mask & 1) != 0 ? null : connectionStatus), otherUserId, ((mask & 4) != 0 ? null : otherUserType), ((mask & 8) != 0 ? null : slotPosition), ((mask & 0x10) != 0 ? null : source));
    }

    @Override  // o.PropertiesEvent
    public Map<String, Object> getProperties() {
        // A fresh map is built on each call. Its keys keep the exact spellings used here, mixing
        // camelCase and snake_case.
        Map<String, Object> properties = new HashMap<>();
        properties.put("eventName", "UnfollowButtonClicked");
        UnfollowConnectionStatus status = this.connectionStatus;
        if(status != null) {
            properties.put("connectionStatus", status.getValue());
        }
        // This entry is added unconditionally, unlike the optional fields, which are skipped
        // entirely when null.
        properties.put("other_user_id", this.otherUserId.getValue());
        OtherUserType userType = this.otherUserType;
        if(userType != null) {
            properties.put("other_user_type", userType.getValue());
        }
        SlotPositionInt position = this.slotPosition;
        if(position != null) {
            properties.put("slotPosition", position.getValue());
        }
        SourceString eventSource = this.source;
        if(eventSource != null) {
            properties.put("source", eventSource.getValue());
        }
        return properties;
    }

    @Override
    public boolean equals(Object other) {
        if(this == other) {
            return true;
        }
        if(!(other instanceof UnfollowButtonClickedEvent)) {
            return false;
        }
        if(!Intrinsics.areEqual(this.connectionStatus, ((UnfollowButtonClickedEvent)other).connectionStatus)) {
            return false;
        }
        if(!Intrinsics.areEqual(this.otherUserId, ((UnfollowButtonClickedEvent)other).otherUserId)) {
            return false;
        }
        if(!Intrinsics.areEqual(this.otherUserType, ((UnfollowButtonClickedEvent)other).otherUserType)) {
            return false;
        }
        if(!Intrinsics.areEqual(this.slotPosition, ((UnfollowButtonClickedEvent)other).slotPosition)) {
            return false;
        }
        return Intrinsics.areEqual(this.source, ((UnfollowButtonClickedEvent)other).source);
    }

    @Override
    public int hashCode() {
        int sourceHash = 0;
        // Each null optional field contributes 0, mirroring the null checks in equals.
        int statusHash = this.connectionStatus == null ? 0 : this.connectionStatus.hashCode();
        int userIdHash = this.otherUserId.hashCode();
        int userTypeHash = this.otherUserType == null ? 0 : this.otherUserType.hashCode();
        int positionHash = this.slotPosition == null ? 0 : this.slotPosition.hashCode();
        if(this.source != null) {
            sourceHash = this.source.hashCode();
        }
        // Folds the fields in declaration order with multiplier 31. With every optional field null
        // and an id hash of 5, the result is 5 × 31³ = 148955.
        return (((statusHash * 0x1F + userIdHash) * 0x1F + userTypeHash) * 0x1F + positionHash) * 0x1F + sourceHash;
    }

    @Override
    public String toString() {
        // Labels use underscore-prefixed names that differ from the field names.
        return "UnfollowButtonClicked(_connectionStatus=" + this.connectionStatus + ", _other_user_id=" + this.otherUserId + ", _other_user_type=" + this.otherUserType + ", _slotPosition=" + this.slotPosition + ", _source=" + this.source + ')';
    }
}
