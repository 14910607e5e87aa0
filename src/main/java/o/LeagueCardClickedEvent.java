/*
 * Holds the 27 wrapped values of a league-card click and turns them into a flat property map
 * through the PropertiesEvent contract. The primary constructor rejects null for 20 of the values
 * and stores all of them. The masked constructor nulls out chosen optional arguments before
 * delegating to it. getProperties reads every field once, unwrapping each through its own
 * accessor, and leaves out the seven optional keys whose field is null. equals, hashCode and
 * toString walk the same fields in declaration order, and each treats a null optional field as a
 * plain null.
 */
package o;
import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;
import java.util.Map;

public final class LeagueCardClickedEvent implements PropertiesEvent {
    /**
     * Only channelUrl, channelCustomType, channelMemberCount, collectionId, errorMessage,
     * networkLabel and otherUserId may be null; every other field is checked in the primary
     * constructor and then dereferenced without a guard in getProperties and hashCode.
     */
    private final LeagueCardBehaviour behaviour;
    private final ChannelUrlString channelUrl;
    private final LeagueCardChannelCustomType channelCustomType;
    private final ChannelMemberCountInt channelMemberCount;
    private final LeagueCardCollectionId collectionId;
    private final LeagueCardContestCategory contestCategory;
    private final LeagueCardContestId contestId;
    private final LeagueCardContestPage contestPage;
    private final LeagueCardContestSize contestSize;
    private final LeagueCardContestType contestType;
    private final LeagueCardCurrentSize currentSize;
    private final LeagueCardEntryFee entryFee;
    private final ErrorMessageString errorMessage;
    private final LeagueCardHasNetwork hasNetwork;
    private final LeagueCardInBundle inBundle;
    private final LeagueCardInviteCode inviteCode;
    private final IsAdminValue isAdmin;
    private final LeagueCardIsConfirmed isConfirmed;
    private final LeagueCardIsMultiEntry isMultiEntry;
    private final LeagueCardNetworkCount networkCount;
    private final LeagueCardNetworkLabel networkLabel;
    private final OtherUserIdLong otherUserId;
    private final LeagueCardPrizeAmount prizeAmount;
    private final LeagueCardRoundId roundId;
    private final LeagueCardSectionId sectionId;
    private final LeagueCardSectionSequenceNumber sectionSequenceNumber;
    private final LeagueCardTourId tourId;

    /**
     * Takes the arguments in the same order as the fields and as the keys written by
     * getProperties, so a caller passing positionally must keep that order.
     */
    public LeagueCardClickedEvent(LeagueCardBehaviour _behaviour, ChannelUrlString _channelUrl, LeagueCardChannelCustomType _channel_custom_type, ChannelMemberCountInt _channel_member_count, LeagueCardCollectionId _collectionId, LeagueCardContestCategory _contestCategory, LeagueCardContestId _contestId, LeagueCardContestPage _contestPage, LeagueCardContestSize _contestSize, LeagueCardContestType _contestType, LeagueCardCurrentSize _currentSize, LeagueCardEntryFee _entryFee, ErrorMessageString _errorMessage, LeagueCardHasNetwork _has_network, LeagueCardInBundle _inBundle, LeagueCardInviteCode _inviteCode, IsAdminValue _isAdmin, LeagueCardIsConfirmed _isConfirmed, LeagueCardIsMultiEntry _isMultiEntry, LeagueCardNetworkCount _network_count, LeagueCardNetworkLabel _network_label, OtherUserIdLong _other_user_id, LeagueCardPrizeAmount _prizeAmount, LeagueCardRoundId _roundId, LeagueCardSectionId _sectionId, LeagueCardSectionSequenceNumber _sectionSequenceNumber, LeagueCardTourId _tourId) {
        // These checks cover exactly the 20 required arguments and throw before any field is
        // assigned, so no half-built event escapes; the seven optional arguments are not checked
        // and are stored as given, null included.
        Intrinsics.checkNotNullParameter(_behaviour, "_behaviour");
        Intrinsics.checkNotNullParameter(_contestCategory, "_contestCategory");
        Intrinsics.checkNotNullParameter(_contestId, "_contestId");
        Intrinsics.checkNotNullParameter(_contestPage, "_contestPage");
        Intrinsics.checkNotNullParameter(_contestSize, "_contestSize");
        Intrinsics.checkNotNullParameter(_contestType, "_contestType");
        Intrinsics.checkNotNullParameter(_currentSize, "_currentSize");
        Intrinsics.checkNotNullParameter(_entryFee, "_entryFee");
        Intrinsics.checkNotNullParameter(_has_network, "_has_network");
        Intrinsics.checkNotNullParameter(_inBundle, "_inBundle");
        Intrinsics.checkNotNullParameter(_inviteCode, "_inviteCode");
        Intrinsics.checkNotNullParameter(_isAdmin, "_isAdmin");
        Intrinsics.checkNotNullParameter(_isConfirmed, "_isConfirmed");
        Intrinsics.checkNotNullParameter(_isMultiEntry, "_isMultiEntry");
        Intrinsics.checkNotNullParameter(_network_count, "_network_count");
        Intrinsics.checkNotNullParameter(_prizeAmount, "_prizeAmount");
        Intrinsics.checkNotNullParameter(_roundId, "_roundId");
        Intrinsics.checkNotNullParameter(_sectionId, "_sectionId");
        Intrinsics.checkNotNullParameter(_sectionSequenceNumber, "_sectionSequenceNumber");
        Intrinsics.checkNotNullParameter(_tourId, "_tourId");
        // Assignment happens only after every check has passed, and each field keeps the reference
        // it was handed.
        this.behaviour = _behaviour;
        this.channelUrl = _channelUrl;
        this.channelCustomType = _channel_custom_type;
        this.channelMemberCount = _channel_member_count;
        this.collectionId = _collectionId;
        this.contestCategory = _contestCategory;
        this.contestId = _contestId;
        this.contestPage = _contestPage;
        this.contestSize = _contestSize;
        this.contestType = _contestType;
        this.currentSize = _currentSize;
        this.entryFee = _entryFee;
        this.errorMessage = _errorMessage;
        this.hasNetwork = _has_network;
        this.inBundle = _inBundle;
        this.inviteCode = _inviteCode;
        this.isAdmin = _isAdmin;
        this.isConfirmed = _isConfirmed;
        this.isMultiEntry = _isMultiEntry;
        this.networkCount = _network_count;
        this.networkLabel = _network_label;
        this.otherUserId = _other_user_id;
        this.prizeAmount = _prizeAmount;
        this.roundId = _roundId;
        this.sectionId = _sectionId;
        this.sectionSequenceNumber = _sectionSequenceNumber;
        this.tourId = _tourId;
    }

    // Bits of i select which optional arguments are replaced by null.
    public LeagueCardClickedEvent(LeagueCardBehaviour behaviour, ChannelUrlString channelUrl, LeagueCardChannelCustomType channelCustomType, ChannelMemberCountInt channelMemberCount, LeagueCardCollectionId collectionId, LeagueCardContestCategory contestCategory, LeagueCardContestId contestId, LeagueCardContestPage contestPage, LeagueCardContestSize contestSize, LeagueCardContestType contestType, LeagueCardCurrentSize currentSize, LeagueCardEntryFee entryFee, ErrorMessageString errorMessage, LeagueCardHasNetwork hasNetwork, LeagueCardInBundle inBundle, LeagueCardInviteCode inviteCode, IsAdminValue isAdmin, LeagueCardIsConfirmed isConfirmed, LeagueCardIsMultiEntry isMultiEntry, LeagueCardNetworkCount networkCount, LeagueCardNetworkLabel networkLabel, OtherUserIdLong otherUserId, LeagueCardPrizeAmount prizeAmount, LeagueCardRoundId roundId, LeagueCardSectionId sectionId, LeagueCardSectionSequenceNumber sectionSequenceNumber, LeagueCardTourId tourId, int i) {
        // Bit n of i stands for the argument at zero-based position n: 2 is channelUrl, 4
        // channelCustomType, 8 channelMemberCount, 16 collectionId, 4096 errorMessage, 1048576
        // networkLabel and 2097152 otherUserId. For example, i = 4098 sets 2 and 4096, so
        // channelUrl and errorMessage become null and all other arguments pass through. Bits for
        // required positions, such as 1 for behaviour, have no effect, and those arguments still
        // go through the null checks in the primary constructor.
        this(behaviour, (i & 2) != 0 ? null : channelUrl, (i & 4) != 0 ? null : channelCustomType, (i & 8) != 0 ? null : channelMemberCount, (i & 16) != 0 ? null : collectionId, contestCategory, contestId, contestPage, contestSize, contestType, currentSize, entryFee, (i & 4096) != 0 ? null : errorMessage, hasNetwork, inBundle, inviteCode, isAdmin, isConfirmed, isMultiEntry, networkCount, (i & 1048576) != 0 ? null : networkLabel, (i & 2097152) != 0 ? null : otherUserId, prizeAmount, roundId, sectionId, sectionSequenceNumber, tourId);
    }

    /**
     * Builds a new HashMap on each call, so callers may change the result without touching the
     * event. Keys follow the wire names and mix camelCase with snake_case, and entry order is not
     * kept.
     */
    @Override
    public Map<String, Object> getProperties() {
        Map<String, Object> mutableMapOf = new HashMap<>();
        // A fixed event name is put first under its own key, alongside the field entries.
        mutableMapOf.put("eventName", "LeagueCardClicked");
        mutableMapOf.put("behaviour", this.behaviour.getValue());
        // Each optional field is read into a local once and its key is added only when that local
        // is non-null, so a null field means no key at all, never a key mapped to null.
        ChannelUrlString channelUrl = this.channelUrl;
        if (channelUrl != null) {
            // Each wrapper type is unwrapped through its own accessor, used as it stands, so a
            // change to a wrapper's accessor must be matched here.
            mutableMapOf.put("channelUrl", channelUrl.$values());
        }
        LeagueCardChannelCustomType channelCustomType = this.channelCustomType;
        if (channelCustomType != null) {
            mutableMapOf.put("channel_custom_type", channelCustomType.getValue());
        }
        ChannelMemberCountInt channelMemberCount = this.channelMemberCount;
        if (channelMemberCount != null) {
            mutableMapOf.put("channel_member_count", channelMemberCount.valueOf());
        }
        LeagueCardCollectionId collectionId = this.collectionId;
        if (collectionId != null) {
            mutableMapOf.put("collectionId", collectionId.getValue());
        }
        // Required fields are put without a null guard, relying on the constructor checks.
        mutableMapOf.put("contestCategory", this.contestCategory.getValue());
        mutableMapOf.put("contestId", this.contestId.getValue());
        mutableMapOf.put("contestPage", this.contestPage.getValue());
        mutableMapOf.put("contestSize", this.contestSize.getValue());
        mutableMapOf.put("contestType", this.contestType.getValue());
        mutableMapOf.put("currentSize", this.currentSize.getValue());
        mutableMapOf.put("entryFee", this.entryFee.getValue());
        ErrorMessageString errorMessage = this.errorMessage;
        if (errorMessage != null) {
            mutableMapOf.put("errorMessage", errorMessage.Instrument());
        }
        // has_network, network_count and the other snake_case keys are spelled differently from
        // their camelCase fields; keep the exact strings when renaming fields.
        mutableMapOf.put("has_network", this.hasNetwork.getValue());
        mutableMapOf.put("inBundle", this.inBundle.getValue());
        mutableMapOf.put("inviteCode", this.inviteCode.getValue());
        mutableMapOf.put("isAdmin", this.isAdmin.$values());
        mutableMapOf.put("isConfirmed", this.isConfirmed.getValue());
        mutableMapOf.put("isMultiEntry", this.isMultiEntry.getValue());
        mutableMapOf.put("network_count", this.networkCount.getValue());
        LeagueCardNetworkLabel networkLabel = this.networkLabel;
        if (networkLabel != null) {
            mutableMapOf.put("network_label", networkLabel.getValue());
        }
        OtherUserIdLong otherUserId = this.otherUserId;
        if (otherUserId != null) {
            mutableMapOf.put("other_user_id", otherUserId.values());
        }
        mutableMapOf.put("prizeAmount", this.prizeAmount.getValue());
        mutableMapOf.put("roundId", this.roundId.getValue());
        mutableMapOf.put("sectionId", this.sectionId.getValue());
        mutableMapOf.put("sectionSequenceNumber", this.sectionSequenceNumber.getValue());
        mutableMapOf.put("tourId", this.tourId.getValue());
        return mutableMapOf;
    }

    /**
     * Two events are equal only if every one of the 27 fields matches.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LeagueCardClickedEvent)) {
            return false;
        }
        LeagueCardClickedEvent other = (LeagueCardClickedEvent) obj;
        // Intrinsics.areEqual treats two nulls as equal and a null against a non-null as unequal,
        // which covers the optional fields; the required fields are compared the same way.
        return Intrinsics.areEqual(this.behaviour, other.behaviour) && Intrinsics.areEqual(this.channelUrl, other.channelUrl) && Intrinsics.areEqual(this.channelCustomType, other.channelCustomType) && Intrinsics.areEqual(this.channelMemberCount, other.channelMemberCount) && Intrinsics.areEqual(this.collectionId, other.collectionId) && Intrinsics.areEqual(this.contestCategory, other.contestCategory) && Intrinsics.areEqual(this.contestId, other.contestId) && Intrinsics.areEqual(this.contestPage, other.contestPage) && Intrinsics.areEqual(this.contestSize, other.contestSize) && Intrinsics.areEqual(this.contestType, other.contestType) && Intrinsics.areEqual(this.currentSize, other.currentSize) && Intrinsics.areEqual(this.entryFee, other.entryFee) && Intrinsics.areEqual(this.errorMessage, other.errorMessage) && Intrinsics.areEqual(this.hasNetwork, other.hasNetwork) && Intrinsics.areEqual(this.inBundle, other.inBundle) && Intrinsics.areEqual(this.inviteCode, other.inviteCode) && Intrinsics.areEqual(this.isAdmin, other.isAdmin) && Intrinsics.areEqual(this.isConfirmed, other.isConfirmed) && Intrinsics.areEqual(this.isMultiEntry, other.isMultiEntry) && Intrinsics.areEqual(this.networkCount, other.networkCount) && Intrinsics.areEqual(this.networkLabel, other.networkLabel) && Intrinsics.areEqual(this.otherUserId, other.otherUserId) && Intrinsics.areEqual(this.prizeAmount, other.prizeAmount) && Intrinsics.areEqual(this.roundId, other.roundId) && Intrinsics.areEqual(this.sectionId, other.sectionId) && Intrinsics.areEqual(this.sectionSequenceNumber, other.sectionSequenceNumber) && Intrinsics.areEqual(this.tourId, other.tourId);
    }

    /**
     * Folds each field's hash into a running total with a multiplier of 31, in declaration order,
     * and a null optional field adds 0. For example, if behaviour hashes to 5 and channelUrl is
     * null, the running value after two fields is 5 * 31 + 0 = 155. Matching equals, equal events
     * give equal hashes.
     */
    @Override
    public int hashCode() {
        int hashCode = this.behaviour.hashCode();
        ChannelUrlString channelUrl = this.channelUrl;
        // Holds otherUserId's hash; it stays 0 when that field is null and is filled in only near
        // the end.
        int i = 0;
        int hashCode2 = (hashCode * 31) + (channelUrl == null ? 0 : channelUrl.hashCode());
        LeagueCardChannelCustomType channelCustomType = this.channelCustomType;
        int hashCode3 = (hashCode2 * 31) + (channelCustomType == null ? 0 : channelCustomType.hashCode());
        ChannelMemberCountInt channelMemberCount = this.channelMemberCount;
        int hashCode4 = (hashCode3 * 31) + (channelMemberCount == null ? 0 : channelMemberCount.hashCode());
        LeagueCardCollectionId collectionId = this.collectionId;
        // The trailing multiply by 31 is applied before the next nullable term is added, so
        // hashCode5 already includes the shift for errorMessage. The same holds for hashCode6
        // before networkLabel and hashCode7 before otherUserId.
        int hashCode5 = ((((((((((((((((hashCode4 * 31) + (collectionId == null ? 0 : collectionId.hashCode())) * 31) + this.contestCategory.hashCode()) * 31) + this.contestId.hashCode()) * 31) + this.contestPage.hashCode()) * 31) + this.contestSize.hashCode()) * 31) + this.contestType.hashCode()) * 31) + this.currentSize.hashCode()) * 31) + this.entryFee.hashCode()) * 31;
        ErrorMessageString errorMessage = this.errorMessage;
        int hashCode6 = (((((((((((((((hashCode5 + (errorMessage == null ? 0 : errorMessage.hashCode())) * 31) + this.hasNetwork.hashCode()) * 31) + this.inBundle.hashCode()) * 31) + this.inviteCode.hashCode()) * 31) + this.isAdmin.hashCode()) * 31) + this.isConfirmed.hashCode()) * 31) + this.isMultiEntry.hashCode()) * 31) + this.networkCount.hashCode()) * 31;
        LeagueCardNetworkLabel networkLabel = this.networkLabel;
        int hashCode7 = (hashCode6 + (networkLabel == null ? 0 : networkLabel.hashCode())) * 31;
        OtherUserIdLong otherUserId = this.otherUserId;
        // Only a non-null otherUserId replaces the 0 in i.
        if (otherUserId != null) {
            i = otherUserId.hashCode();
        }
        return ((((((((((hashCode7 + i) * 31) + this.prizeAmount.hashCode()) * 31) + this.roundId.hashCode()) * 31) + this.sectionId.hashCode()) * 31) + this.sectionSequenceNumber.hashCode()) * 31) + this.tourId.hashCode();
    }

    /**
     * Copies each field into a local and then joins them into one string, with null optional
     * fields printed as null.
     */
    @Override
    public String toString() {
        LeagueCardBehaviour behaviour = this.behaviour;
        ChannelUrlString channelUrl = this.channelUrl;
        LeagueCardChannelCustomType channelCustomType = this.channelCustomType;
        ChannelMemberCountInt channelMemberCount = this.channelMemberCount;
        LeagueCardCollectionId collectionId = this.collectionId;
        LeagueCardContestCategory contestCategory = this.contestCategory;
        LeagueCardContestId contestId = this.contestId;
        LeagueCardContestPage contestPage = this.contestPage;
        LeagueCardContestSize contestSize = this.contestSize;
        LeagueCardContestType contestType = this.contestType;
        LeagueCardCurrentSize currentSize = this.currentSize;
        LeagueCardEntryFee entryFee = this.entryFee;
        ErrorMessageString errorMessage = this.errorMessage;
        LeagueCardHasNetwork hasNetwork = this.hasNetwork;
        LeagueCardInBundle inBundle = this.inBundle;
        LeagueCardInviteCode inviteCode = this.inviteCode;
        IsAdminValue isAdmin = this.isAdmin;
        LeagueCardIsConfirmed isConfirmed = this.isConfirmed;
        LeagueCardIsMultiEntry isMultiEntry = this.isMultiEntry;
        LeagueCardNetworkCount networkCount = this.networkCount;
        LeagueCardNetworkLabel networkLabel = this.networkLabel;
        OtherUserIdLong otherUserId = this.otherUserId;
        LeagueCardPrizeAmount prizeAmount = this.prizeAmount;
        LeagueCardRoundId roundId = this.roundId;
        LeagueCardSectionId sectionId = this.sectionId;
        LeagueCardSectionSequenceNumber sectionSequenceNumber = this.sectionSequenceNumber;
        LeagueCardTourId tourId = this.tourId;
        // Labels use the constructor parameter names with their leading underscore, not the
        // property keys, and the prefix omits the Event suffix of the class name.
        return "LeagueCardClicked(_behaviour=" + behaviour + ", _channelUrl=" + channelUrl + ", _channel_custom_type=" + channelCustomType + ", _channel_member_count=" + channelMemberCount + ", _collectionId=" + collectionId + ", _contestCategory=" + contestCategory + ", _contestId=" + contestId + ", _contestPage=" + contestPage + ", _contestSize=" + contestSize + ", _contestType=" + contestType + ", _currentSize=" + currentSize + ", _entryFee=" + entryFee + ", _errorMessage=" + errorMessage + ", _has_network=" + hasNetwork + ", _inBundle=" + inBundle + ", _inviteCode=" + inviteCode + ", _isAdmin=" + isAdmin + ", _isConfirmed=" + isConfirmed + ", _isMultiEntry=" + isMultiEntry + ", _network_count=" + networkCount + ", _network_label=" + networkLabel + ", _other_user_id=" + otherUserId + ", _prizeAmount=" + prizeAmount + ", _roundId=" + roundId + ", _sectionId=" + sectionId + ", _sectionSequenceNumber=" + sectionSequenceNumber + ", _tourId=" + tourId + ')';
    }
}
