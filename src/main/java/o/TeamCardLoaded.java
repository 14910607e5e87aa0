/*
 * Immutable analytics event sent under the name TeamCardLoaded, holding eleven typed values. toMap
 * turns them into a flat map of the event name plus each value's getValue result, and equals,
 * hashCode and toString cover all eleven fields. The constructor rejects null for ten of them;
 * snapshotId is the only field that may be null, and the map, the hash and equals each handle that
 * case.
 */
package o;
import kotlin.jvm.internal.Intrinsics;

import app.IsCaptionBoolean;
import fonts.RoundId;
import java.util.HashMap;
import java.util.Map;

public final class TeamCardLoaded implements AnalyticsEvent {
    private final ChannelUrl channelUrl;
    private final CreationFlow creationFlow;
    private final IsCaptionBoolean isCaption;
    private final MessageId messageId;
    private final RoundId roundId;
    private final RoundStatusString roundStatus;
    private final SenderId senderId;
    private final SnapshotId snapshotId;
    private final SportsName sportsName;
    private final TourId tourId;
    private final TeamButtonStates useThisTeamButtonStates;

    public TeamCardLoaded(ChannelUrl _channelUrl, CreationFlow _creationFlow, IsCaptionBoolean _isCaption,
            MessageId _message_id, RoundId _roundId, RoundStatusString _roundStatus, SenderId _senderId,
            SnapshotId _snapshotId, SportsName _sportsName, TourId _tourId,
            TeamButtonStates _useThisTeambuttonStates) {
        // Each check throws an error naming the parameter when it is null; snapshotId is left
        // unchecked, so it may be null.
        Intrinsics.checkNotNullParameter(_channelUrl, "_channelUrl");
        Intrinsics.checkNotNullParameter(_creationFlow, "_creationFlow");
        Intrinsics.checkNotNullParameter(_isCaption, "_isCaption");
        Intrinsics.checkNotNullParameter(_message_id, "_message_id");
        Intrinsics.checkNotNullParameter(_roundId, "_roundId");
        Intrinsics.checkNotNullParameter(_roundStatus, "_roundStatus");
        Intrinsics.checkNotNullParameter(_senderId, "_senderId");
        Intrinsics.checkNotNullParameter(_sportsName, "_sportsName");
        Intrinsics.checkNotNullParameter(_tourId, "_tourId");
        Intrinsics.checkNotNullParameter(_useThisTeambuttonStates, "_useThisTeambuttonStates");
        this.channelUrl = _channelUrl;
        this.creationFlow = _creationFlow;
        this.isCaption = _isCaption;
        this.messageId = _message_id;
        this.roundId = _roundId;
        this.roundStatus = _roundStatus;
        this.senderId = _senderId;
        this.snapshotId = _snapshotId;
        this.sportsName = _sportsName;
        this.tourId = _tourId;
        this.useThisTeamButtonStates = _useThisTeambuttonStates;
    }

    @Override
    public Map<String, Object> toMap() {
        // A new HashMap is built on each call, so a caller can change the result without touching
        // the event; the key order is not fixed.
        Map<String, Object> s = new HashMap<>();
        // Map keys are fixed strings that do not follow the field names, e.g. messageId is sent as
        // message_id, so renaming a field leaves the map unchanged.
        s.put("eventName", "TeamCardLoaded");
        s.put("channelUrl", channelUrl.getValue());
        s.put("creationFlow", creationFlow.getValue());
        s.put("isCaption", isCaption.getValue());
        s.put("message_id", messageId.getValue());
        s.put("roundId", roundId.getValue());
        s.put("roundStatus", roundStatus.getValue());
        s.put("senderId", senderId.getValue());
        // The snapshot id is optional and only sent when present
        SnapshotId snapshot = snapshotId;
        if (snapshot != null) {
            s.put("snapshotId", snapshot.getValue());
        }
        s.put("sportsName", sportsName.getValue());
        s.put("tourId", tourId.getValue());
        s.put("useThisTeambuttonStates", useThisTeamButtonStates.getValue());
        return s;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TeamCardLoaded)) {
            return false;
        }
        TeamCardLoaded that = ((TeamCardLoaded) other);
        // Intrinsics.areEqual accepts null, which matters only for snapshotId: two events that
        // both have a null snapshot id count as equal there.
        if (!Intrinsics.areEqual(channelUrl, that.channelUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(creationFlow, that.creationFlow)) {
            return false;
        }
        if (!Intrinsics.areEqual(isCaption, that.isCaption)) {
            return false;
        }
        if (!Intrinsics.areEqual(messageId, that.messageId)) {
            return false;
        }
        if (!Intrinsics.areEqual(roundId, that.roundId)) {
            return false;
        }
        if (!Intrinsics.areEqual(roundStatus, that.roundStatus)) {
            return false;
        }
        if (!Intrinsics.areEqual(senderId, that.senderId)) {
            return false;
        }
        if (!Intrinsics.areEqual(snapshotId, that.snapshotId)) {
            return false;
        }
        if (!Intrinsics.areEqual(sportsName, that.sportsName)) {
            return false;
        }
        if (!Intrinsics.areEqual(tourId, that.tourId)) {
            return false;
        }
        if (!Intrinsics.areEqual(useThisTeamButtonStates, that.useThisTeamButtonStates)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Combines the fields in declaration order, multiplying the running result by 31 at each
        // step; a null snapshotId adds 0, in line with equals treating two nulls as equal.
        int result = channelUrl.hashCode();
        result = 31 * result + creationFlow.hashCode();
        result = 31 * result + isCaption.hashCode();
        result = 31 * result + messageId.hashCode();
        result = 31 * result + roundId.hashCode();
        result = 31 * result + roundStatus.hashCode();
        result = 31 * result + senderId.hashCode();
        result = 31 * result + (snapshotId == null ? 0 : snapshotId.hashCode());
        result = 31 * result + sportsName.hashCode();
        result = 31 * result + tourId.hashCode();
        result = 31 * result + useThisTeamButtonStates.hashCode();
        return result;
    }

    @Override
    public String toString() {
        // The labels use the constructor parameter names with leading underscores, e.g.
        // TeamCardLoaded(_channelUrl=..., _snapshotId=null, ...) when no snapshot id is set.
        StringBuilder builder = new StringBuilder().append("TeamCardLoaded(_channelUrl=").append(channelUrl).append(", _creationFlow=");
        builder.append(creationFlow).append(", _isCaption=").append(isCaption).append(", _message_id=").append(messageId).append(", _roundId=").append(roundId).append(", _roundStatus=").append(roundStatus).append(", _senderId=").append(senderId).append(", _snapshotId=").append(snapshotId).append(", _sportsName=").append(sportsName).append(", _tourId=").append(tourId).append(", _useThisTeambuttonStates=").append(useThisTeamButtonStates).append(')');
        return builder.toString();
    }
}
