/*
 * Analytics event for a team card click. It holds eleven wrapped values and flattens them into a
 * map tagged with the event name. Ten values are required at construction. The snapshot id alone
 * is optional and is omitted from the map when absent. Equality, hashing and the text form cover
 * all eleven fields in declaration order, with a missing snapshot treated as null.
 */
package o;
import kotlin.jvm.internal.Intrinsics;

import app.IsCaptionBoolean;
import fonts.RoundId;
import java.util.HashMap;
import java.util.Map;

public final class TeamCardClickedEvent implements AnalyticsEvent {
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
    private final TeamButtonStates useThisTeambuttonStates;

    /**
     * The checks skip snapshotId, which is the only parameter allowed to be null. Every later
     * method tests it before use.
     */
    public TeamCardClickedEvent(ChannelUrl channelUrl, CreationFlow creationFlow, IsCaptionBoolean isCaption, MessageId messageId, RoundId roundId, RoundStatusString roundStatus, SenderId senderId, SnapshotId snapshotId, SportsName sportsName, TourId tourId, TeamButtonStates useThisTeambuttonStates) {
        Intrinsics.checkNotNullParameter(channelUrl, "_channelUrl");
        Intrinsics.checkNotNullParameter(creationFlow, "_creationFlow");
        Intrinsics.checkNotNullParameter(isCaption, "_isCaption");
        Intrinsics.checkNotNullParameter(messageId, "_message_id");
        Intrinsics.checkNotNullParameter(roundId, "_roundId");
        Intrinsics.checkNotNullParameter(roundStatus, "_roundStatus");
        Intrinsics.checkNotNullParameter(senderId, "_senderId");
        Intrinsics.checkNotNullParameter(sportsName, "_sportsName");
        Intrinsics.checkNotNullParameter(tourId, "_tourId");
        Intrinsics.checkNotNullParameter(useThisTeambuttonStates, "_useThisTeambuttonStates");
        this.channelUrl = channelUrl;
        this.creationFlow = creationFlow;
        this.isCaption = isCaption;
        this.messageId = messageId;
        this.roundId = roundId;
        this.roundStatus = roundStatus;
        this.senderId = senderId;
        this.snapshotId = snapshotId;
        this.sportsName = sportsName;
        this.tourId = tourId;
        this.useThisTeambuttonStates = useThisTeambuttonStates;
    }

    @Override
    public Map<String, Object> toMap() {
        Map<String, Object> map = new HashMap<>();
        // HashMap keeps no insertion order, so consumers must look entries up by key rather than
        // rely on the event name coming first.
        map.put("eventName", "TeamCardClicked");
        // The map holds what each wrapper's getValue returns, not the wrapper objects themselves.
        map.put("channelUrl", this.channelUrl.getValue());
        map.put("creationFlow", this.creationFlow.getValue());
        map.put("isCaption", this.isCaption.getValue());
        // The key is message_id, which matches the name checked in the constructor rather than the
        // field name.
        map.put("message_id", this.messageId.getValue());
        map.put("roundId", this.roundId.getValue());
        map.put("roundStatus", this.roundStatus.getValue());
        map.put("senderId", this.senderId.getValue());
        // A null snapshot leaves no snapshotId key at all, rather than a null entry.
        SnapshotId snapshot = this.snapshotId;
        if (snapshot != null) {
            map.put("snapshotId", snapshot.getValue());
        }
        map.put("sportsName", this.sportsName.getValue());
        map.put("tourId", this.tourId.getValue());
        map.put("useThisTeambuttonStates", this.useThisTeambuttonStates.getValue());
        return map;
    }

    /**
     * Fields are compared one at a time in declaration order, and the first mismatch returns
     * false. areEqual treats two nulls as equal, which covers the optional snapshotId.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TeamCardClickedEvent)) {
            return false;
        }
        TeamCardClickedEvent teamCardClickedEvent = (TeamCardClickedEvent) obj;
        if (!Intrinsics.areEqual(this.channelUrl, teamCardClickedEvent.channelUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.creationFlow, teamCardClickedEvent.creationFlow)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.isCaption, teamCardClickedEvent.isCaption)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.messageId, teamCardClickedEvent.messageId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.roundId, teamCardClickedEvent.roundId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.roundStatus, teamCardClickedEvent.roundStatus)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.senderId, teamCardClickedEvent.senderId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.snapshotId, teamCardClickedEvent.snapshotId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.sportsName, teamCardClickedEvent.sportsName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.tourId, teamCardClickedEvent.tourId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.useThisTeambuttonStates, teamCardClickedEvent.useThisTeambuttonStates)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Folds the seven fields before snapshotId with the 31 multiplier. It then multiplies by
        // 31 once more, so the snapshot hash is added in its own slot.
        int hashCode = ((((((((((((this.channelUrl.hashCode() * 31) + this.creationFlow.hashCode()) * 31) + this.isCaption.hashCode()) * 31) + this.messageId.hashCode()) * 31) + this.roundId.hashCode()) * 31) + this.roundStatus.hashCode()) * 31) + this.senderId.hashCode()) * 31;
        SnapshotId snapshot = this.snapshotId;
        // A missing snapshot adds 0. The last three fields continue the same fold, which ends
        // without a final multiply.
        return ((((((hashCode + (snapshot == null ? 0 : snapshot.hashCode())) * 31) + this.sportsName.hashCode()) * 31) + this.tourId.hashCode()) * 31) + this.useThisTeambuttonStates.hashCode();
    }

    public String toString() {
        // Labels use the underscore-prefixed parameter names, including _message_id, and a missing
        // snapshot prints as null.
        return "TeamCardClicked(_channelUrl=" + this.channelUrl + ", _creationFlow=" + this.creationFlow + ", _isCaption=" + this.isCaption + ", _message_id=" + this.messageId + ", _roundId=" + this.roundId + ", _roundStatus=" + this.roundStatus + ", _senderId=" + this.senderId + ", _snapshotId=" + this.snapshotId + ", _sportsName=" + this.sportsName + ", _tourId=" + this.tourId + ", _useThisTeambuttonStates=" + this.useThisTeambuttonStates + ')';
    }
}
