/*
 * Describes one event named FollowButtonClient as eight value wrappers and flattens them with
 * toMap into a key/value map, where each wrapper contributes its getValue() under a fixed key next
 * to an eventName entry. Six of the wrappers go through Checks.checkNotNull when the object is
 * built. status and useridViewed skip that check and are left out of the map when null. equals,
 * hashCode and toString all cover the same eight fields in the same order.
 */
package fonts;

import java.util.HashMap;
import java.util.Map;

public final class FollowButtonClient implements AnalyticsEvent {

    private final ConnectionStatus connectionStatus;
    private final ErrorMessage errorMessage;
    private final OtherUserId otherUserId;
    private final OtherUserType otherUserType;
    private final SlotPosition slotPosition;
    private final Source source;
    private final Status status;
    private final UserIdViewed useridViewed;

    /**
     * connectionStatus, errorMessage, otherUserId, otherUserType, slotPosition and source are
     * checked here; status and useridViewed are not, and they are the only two fields null-guarded
     * later in toMap and hashCode.
     */
    public FollowButtonClient(ConnectionStatus connectionStatus,
                              ErrorMessage errorMessage,
                              OtherUserId otherUserId,
                              OtherUserType otherUserType,
                              SlotPosition slotPosition,
                              Source source,
                              Status status,
                              UserIdViewed useridViewed) {
        Checks.checkNotNull(connectionStatus, "_connectionStatus");
        Checks.checkNotNull(errorMessage, "_errorMessage");
        Checks.checkNotNull(otherUserId, "_other_user_id");
        Checks.checkNotNull(otherUserType, "_other_user_type");
        Checks.checkNotNull(slotPosition, "_slotPosition");
        Checks.checkNotNull(source, "_source");
        this.connectionStatus = connectionStatus;
        this.errorMessage = errorMessage;
        this.otherUserId = otherUserId;
        this.otherUserType = otherUserType;
        this.slotPosition = slotPosition;
        this.source = source;
        this.status = status;
        this.useridViewed = useridViewed;
    }

    @Override
    public Map<String, Object> toMap() {
        Map<String, Object> map = new HashMap<>();
        map.put("eventName", "FollowButtonClient");
        map.put("connectionStatus", connectionStatus.getValue());
        map.put("errorMessage", errorMessage.getValue());
        map.put("other_user_id", otherUserId.getValue());
        map.put("other_user_type", otherUserType.getValue());
        map.put("slotPosition", slotPosition.getValue());
        map.put("source", source.getValue());
        // A null status leaves the status key absent rather than storing a null value;
        // useridviewed below is handled the same way.
        if (status != null) {
            map.put("status", status.getValue());
        }
        if (useridViewed != null) {
            map.put("useridviewed", useridViewed.getValue());
        }
        return map;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof FollowButtonClient)) return false;

        FollowButtonClient that = (FollowButtonClient) o;

        // Every field is compared with Checks.areEqual in declaration order, so two events are
        // equal only when all eight wrappers match, including the optional ones.
        if (!Checks.areEqual(connectionStatus, that.connectionStatus))
            return false;
        if (!Checks.areEqual(errorMessage, that.errorMessage)) return false;
        if (!Checks.areEqual(otherUserId, that.otherUserId)) return false;
        if (!Checks.areEqual(otherUserType, that.otherUserType))
            return false;
        if (!Checks.areEqual(slotPosition, that.slotPosition)) return false;
        if (!Checks.areEqual(source, that.source)) return false;
        if (!Checks.areEqual(status, that.status)) return false;
        return Checks.areEqual(useridViewed, that.useridViewed);
    }

    @Override
    public int hashCode() {
        // Folds the fields in the same order as equals with the 31 multiplier, so equal events
        // hash alike. status and useridViewed add 0 when null, while the other six are
        // dereferenced directly.
        int result = connectionStatus.hashCode();
        result = 31 * result + errorMessage.hashCode();
        result = 31 * result + otherUserId.hashCode();
        result = 31 * result + otherUserType.hashCode();
        result = 31 * result + slotPosition.hashCode();
        result = 31 * result + source.hashCode();
        result = 31 * result + (status == null ? 0 : status.hashCode());
        result = 31 * result + (useridViewed != null ? useridViewed.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Labels use the underscored names passed to the constructor checks rather than the map
        // keys, and a null optional field prints as null.
        return "FollowButtonClient(" +
                "_connectionStatus=" + connectionStatus +
                ", " +
                "_errorMessage=" + errorMessage +
                ", " +
                "_other_user_id=" + otherUserId +
                ", " +
                "_other_user_type=" + otherUserType +
                ", " +
                "_slotPosition=" + slotPosition +
                ", " +
                "_source=" + source +
                ", " +
                "_status=" + status +
                ", " +
                "_useridviewed=" + useridViewed +
                ')';
    }

}
