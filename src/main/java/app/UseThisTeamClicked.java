/*
 * Models one immutable "UseThisTeamClicked" event of 29 values and turns it into a flat property
 * map for callers of PropertiesEvent. The main constructor requires eleven of the values to be
 * non-null and lets the other 18 be null. A second constructor takes the same values plus a bit
 * mask, replaces the optional arguments whose bits are set with null, and delegates to the main
 * one, so every instance passes the same checks. getProperties writes required values
 * unconditionally and optional ones only when present, while equals, hashCode and toString cover
 * all 29 fields in declaration order. Fields never change after construction, so no call order is
 * needed.
 */
package app;
import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;
import java.util.Map;

import o.PickedByYou;
import o.PremiumFlag;
import o.GuruSortingRank;
import o.PropertiesEvent;
import o.AssistedYouToWin;
import o.ChannelUrlString;
import o.FavouritedBy;
import o.GuruRating;
import o.GuruId;
import o.GuruTeamCount;
import o.GuruTeamType;

public final class UseThisTeamClicked implements PropertiesEvent {

    /**
     * Fields follow the constructor parameter order; that order also fixes the bit numbering of
     * the masked constructor and the mixing order in hashCode, so inserting a field shifts both.
     */
    private final AssistedYouToWin assistedYouToWin;
    private final ChannelUrlString channelUrl;
    private final FavouritedBy favouritedBy;
    /**
     * Unlike the three fields above it, this one is required and never null after construction.
     */
    private final FavouritedByYou favouritedByYou;
    private final FilterSelection filterSelection;
    private final FormatExpert formatExpert;
    private final GuruId guruId;
    private final GuruRating guruRating;
    private final GuruSortingRank guruSortingRank;
    private final GuruTeamCount guruTeamCount;
    private final GuruTeamId guruTeamId;
    private final GuruTeamType guruTeamType;
    private final NumberOfPicks numberOfPicks;
    private final PickedByYou pickedByYou;
    private final PremiumFlag premiumFlag;
    private final Rank rank;
    private final RoundId roundId;
    private final SavedStrategy savedStrategy;
    private final Selection selection;
    private final SenderId senderId;
    private final Slot slot;
    private final SnapshotId snapshotId;
    private final SortSelection sortSelection;
    private final Source source;
    private final SportsName sportsName;
    private final TpTeamId tPTeamId;
    private final TeamCardSortingRank teamCardSortingRank;
    private final TeamTag teamTag;
    private final TourId tourId;

    public UseThisTeamClicked(AssistedYouToWin assistedYouToWin, ChannelUrlString channelUrl, FavouritedBy favouritedBy, FavouritedByYou _favouritedByYou, FilterSelection _filterSelection, FormatExpert formatExpert, GuruId guruId, GuruRating guruRating, GuruSortingRank _guruSortingRank, GuruTeamCount _guruTeamCount, GuruTeamId guruTeamId, GuruTeamType guruTeamType, NumberOfPicks numberOfPicks, PickedByYou pickedByYou, PremiumFlag premiumFlag, Rank rank, RoundId _roundId, SavedStrategy savedStrategy, Selection selection, SenderId _senderId, Slot slot, SnapshotId snapshotId, SortSelection _sortSelection, Source _source, SportsName _sportsName, TpTeamId tPTeamId, TeamCardSortingRank _teamCardSortingRank, TeamTag teamTag, TourId _tourId) {
        // These eleven checks define the required set: favouritedByYou, filterSelection,
        // guruSortingRank, guruTeamCount, roundId, senderId, sortSelection, source, sportsName,
        // teamCardSortingRank and tourId. A null argument fails fast with an exception naming the
        // parameter.
        Intrinsics.checkNotNullParameter(_favouritedByYou, "_favouritedByYou");
        Intrinsics.checkNotNullParameter(_filterSelection, "_filterSelection");
        Intrinsics.checkNotNullParameter(_guruSortingRank, "_guruSortingRank");
        Intrinsics.checkNotNullParameter(_guruTeamCount, "_guruTeamCount");
        Intrinsics.checkNotNullParameter(_roundId, "_roundId");
        Intrinsics.checkNotNullParameter(_senderId, "_senderId");
        Intrinsics.checkNotNullParameter(_sortSelection, "_sortSelection");
        Intrinsics.checkNotNullParameter(_source, "_source");
        Intrinsics.checkNotNullParameter(_sportsName, "_sportsName");
        Intrinsics.checkNotNullParameter(_teamCardSortingRank, "_teamCardSortingRank");
        Intrinsics.checkNotNullParameter(_tourId, "_tourId");
        // Optional arguments are stored unchecked; null here means the property is left out of
        // getProperties and hashes as 0.
        this.assistedYouToWin = assistedYouToWin;
        this.channelUrl = channelUrl;
        this.favouritedBy = favouritedBy;
        this.favouritedByYou = _favouritedByYou;
        this.filterSelection = _filterSelection;
        this.formatExpert = formatExpert;
        this.guruId = guruId;
        this.guruRating = guruRating;
        this.guruSortingRank = _guruSortingRank;
        this.guruTeamCount = _guruTeamCount;
        this.guruTeamId = guruTeamId;
        this.guruTeamType = guruTeamType;
        this.numberOfPicks = numberOfPicks;
        this.pickedByYou = pickedByYou;
        this.premiumFlag = premiumFlag;
        this.rank = rank;
        this.roundId = _roundId;
        this.savedStrategy = savedStrategy;
        this.selection = selection;
        this.senderId = _senderId;
        this.slot = slot;
        this.snapshotId = snapshotId;
        this.sortSelection = _sortSelection;
        this.source = _source;
        this.sportsName = _sportsName;
        this.tPTeamId = tPTeamId;
        this.teamCardSortingRank = _teamCardSortingRank;
        this.teamTag = teamTag;
        this.tourId = _tourId;
    }

    /** Optional arguments whose bit is set in {@code i} are replaced by null. */
    public UseThisTeamClicked(AssistedYouToWin assistedYouToWin, ChannelUrlString channelUrl, FavouritedBy favouritedBy, FavouritedByYou favouritedByYou, FilterSelection filterSelection, FormatExpert formatExpert, GuruId guruId, GuruRating guruRating, GuruSortingRank guruSortingRank, GuruTeamCount guruTeamCount, GuruTeamId guruTeamId, GuruTeamType guruTeamType, NumberOfPicks numberOfPicks, PickedByYou pickedByYou, PremiumFlag premiumFlag, Rank rank, RoundId roundId, SavedStrategy savedStrategy, Selection selection, SenderId senderId, Slot slot, SnapshotId snapshotId, SortSelection sortSelection, Source source, SportsName sportsName, TpTeamId tPTeamId, TeamCardSortingRank teamCardSortingRank, TeamTag teamTag, TourId tourId, int i) {
        // Bit 2^k refers to the k-th parameter counting from 0. For example, 1 is
        // assistedYouToWin, 32 is formatExpert and 134217728 (2^27) is teamTag, so i = 33 nulls
        // the first two. Bits of required parameters, such as 8 for favouritedByYou, are never
        // tested, so those arguments pass through unchanged and still face the null checks of the
        // delegated constructor.
        this((i & 1) != 0 ? null : assistedYouToWin, (i & 2) != 0 ? null : channelUrl, (i & 4) != 0 ? null : favouritedBy, favouritedByYou, filterSelection, (i & 32) != 0 ? null : formatExpert, (i & 64) != 0 ? null : guruId, (i & 128) != 0 ? null : guruRating, guruSortingRank, guruTeamCount, (i & 1024) != 0 ? null : guruTeamId, (i & 2048) != 0 ? null : guruTeamType, (i & 4096) != 0 ? null : numberOfPicks, (i & 8192) != 0 ? null : pickedByYou, (i & 16384) != 0 ? null : premiumFlag, (32768 & i) != 0 ? null : rank, roundId, (131072 & i) != 0 ? null : savedStrategy, (262144 & i) != 0 ? null : selection, senderId, (1048576 & i) != 0 ? null : slot, (2097152 & i) != 0 ? null : snapshotId, sortSelection, source, sportsName, (33554432 & i) != 0 ? null : tPTeamId, teamCardSortingRank, (134217728 & i) != 0 ? null : teamTag, tourId);
    }

    /** The event name and its properties; optional properties that are null are left out. */
    @Override
    public Map<String, Object> getProperties() {

        // The map holds between 12 entries (eventName plus the eleven required values) and 30 when
        // every optional value is present; HashMap leaves key order unspecified.
        Map<String, Object> map = new HashMap<>();
        map.put("eventName", "UseThisTeamClicked");
        AssistedYouToWin assistedYouToWin = this.assistedYouToWin;
        // Each optional field is copied to a local, tested and written only when present; the same
        // pattern repeats for every optional field below.
        if (assistedYouToWin != null) {
            map.put("assistedYouToWin", assistedYouToWin.value());
        }
        ChannelUrlString channelUrl = this.channelUrl;
        if (channelUrl != null) {
            map.put("channelUrl", channelUrl.$values());
        }
        FavouritedBy favouritedBy = this.favouritedBy;
        if (favouritedBy != null) {
            // This field is read through getValue() rather than value(); keep each accessor
            // matched to its type when editing.
            map.put("favouritedBy", favouritedBy.getValue());
        }
        // Required values need no null test, because the constructor rejected null for both of
        // these.
        map.put("favouritedByYou", this.favouritedByYou.value());
        map.put("filterSelection", this.filterSelection.value());
        FormatExpert formatExpert = this.formatExpert;
        if (formatExpert != null) {
            map.put("formatExpert", formatExpert.value());
        }
        GuruId guruId = this.guruId;
        if (guruId != null) {
            map.put("guruId", guruId.value());
        }
        GuruRating guruRating = this.guruRating;
        if (guruRating != null) {
            map.put("guruRating", guruRating.value());
        }
        // Required field; its key is always present in the result.
        map.put("guruSortingRank", this.guruSortingRank.value());
        // Read through getCount(), unlike its neighbours; required, so always written.
        map.put("guruTeamCount", this.guruTeamCount.getCount());
        GuruTeamId guruTeamId = this.guruTeamId;
        if (guruTeamId != null) {
            map.put("guruTeamId", guruTeamId.value());
        }
        GuruTeamType guruTeamType = this.guruTeamType;
        if (guruTeamType != null) {
            map.put("guruTeamType", guruTeamType.value());
        }
        NumberOfPicks numberOfPicks = this.numberOfPicks;
        if (numberOfPicks != null) {
            map.put("numberOfPicks", numberOfPicks.value());
        }
        PickedByYou pickedByYou = this.pickedByYou;
        if (pickedByYou != null) {
            map.put("pickedByYou", pickedByYou.value());
        }
        PremiumFlag premiumFlag = this.premiumFlag;
        if (premiumFlag != null) {
            map.put("premiumFlag", premiumFlag.value());
        }
        Rank rank = this.rank;
        if (rank != null) {
            map.put("rank", rank.value());
        }
        // Required field written between optional ones; the write order does not matter, since
        // HashMap keeps no insertion order.
        map.put("roundId", this.roundId.value());
        SavedStrategy savedStrategy = this.savedStrategy;
        if (savedStrategy != null) {
            map.put("savedStrategy", savedStrategy.value());
        }
        Selection selection = this.selection;
        if (selection != null) {
            map.put("selection", selection.value());
        }
        // senderId is required, so this entry is always present.
        map.put("senderId", this.senderId.value());
        Slot slot = this.slot;
        if (slot != null) {
            map.put("slot", slot.value());
        }
        SnapshotId snapshotId = this.snapshotId;
        if (snapshotId != null) {
            map.put("snapshotId", snapshotId.value());
        }
        // Three required values in a row, each guaranteed non-null by the constructor.
        map.put("sortSelection", this.sortSelection.value());
        map.put("source", this.source.value());
        map.put("sportsName", this.sportsName.value());
        TpTeamId tPTeamId = this.tPTeamId;
        if (tPTeamId != null) {
            map.put("tPTeamId", tPTeamId.value());
        }
        // Required field; always written.
        map.put("teamCardSortingRank", this.teamCardSortingRank.value());
        TeamTag teamTag = this.teamTag;
        if (teamTag != null) {
            map.put("teamTag", teamTag.value());
        }
        // The last entry, required like the other ten values written without a test.
        map.put("tourId", this.tourId.value());

        return map;
    }

    @Override
    public boolean equals(Object other) {
        // The identity shortcut avoids 29 field comparisons when an event is compared with itself.
        if (this == other) {

            return true;
        }

        // A subclass cannot exist because the class is final, so this instanceof test gives a
        // symmetric equality.
        if (!(other instanceof UseThisTeamClicked)) {

            return false;
        }
        UseThisTeamClicked that = (UseThisTeamClicked) other;
        // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals, so optional
        // fields absent on both sides match; checks follow field order and stop at the first
        // mismatch.
        if (!Intrinsics.areEqual(this.assistedYouToWin, that.assistedYouToWin)) {

            return false;
        }
        if (!Intrinsics.areEqual(this.channelUrl, that.channelUrl)) {

            return false;
        }
        if (!Intrinsics.areEqual(this.favouritedBy, that.favouritedBy)) {

            return false;
        }
        if (!Intrinsics.areEqual(this.favouritedByYou, that.favouritedByYou)) {

            return false;
        }
        if (!Intrinsics.areEqual(this.filterSelection, that.filterSelection)) {

            return false;
        }
        if (!Intrinsics.areEqual(this.formatExpert, that.formatExpert)) {

            return false;
        }
        if (!Intrinsics.areEqual(this.guruId, that.guruId)) {

            return false;
        }
        if (!Intrinsics.areEqual(this.guruRating, that.guruRating)) {

            return false;
        }
        if (!Intrinsics.areEqual(this.guruSortingRank, that.guruSortingRank)) {

            return false;
        }
        if (!Intrinsics.areEqual(this.guruTeamCount, that.guruTeamCount)) {

            return false;
        }
        if (!Intrinsics.areEqual(this.guruTeamId, that.guruTeamId)) {

            return false;
        }
        if (!Intrinsics.areEqual(this.guruTeamType, that.guruTeamType)) {

            return false;
        }
        if (!Intrinsics.areEqual(this.numberOfPicks, that.numberOfPicks)) {

            return false;
        }
        if (!Intrinsics.areEqual(this.pickedByYou, that.pickedByYou)) {

            return false;
        }
        if (!Intrinsics.areEqual(this.premiumFlag, that.premiumFlag)) {

            return false;
        }
        if (!Intrinsics.areEqual(this.rank, that.rank)) {

            return false;
        }
        if (!Intrinsics.areEqual(this.roundId, that.roundId)) {

            return false;
        }
        if (!Intrinsics.areEqual(this.savedStrategy, that.savedStrategy)) {

            return false;
        }
        if (!Intrinsics.areEqual(this.selection, that.selection)) {

            return false;
        }
        if (!Intrinsics.areEqual(this.senderId, that.senderId)) {

            return false;
        }
        if (!Intrinsics.areEqual(this.slot, that.slot)) {

            return false;
        }
        if (!Intrinsics.areEqual(this.snapshotId, that.snapshotId)) {

            return false;
        }
        if (!Intrinsics.areEqual(this.sortSelection, that.sortSelection)) {

            return false;
        }
        if (!Intrinsics.areEqual(this.source, that.source)) {

            return false;
        }
        if (!Intrinsics.areEqual(this.sportsName, that.sportsName)) {

            return false;
        }
        if (!Intrinsics.areEqual(this.tPTeamId, that.tPTeamId)) {

            return false;
        }
        if (!Intrinsics.areEqual(this.teamCardSortingRank, that.teamCardSortingRank)) {

            return false;
        }
        if (!Intrinsics.areEqual(this.teamTag, that.teamTag)) {

            return false;
        }
        // The final check; reaching the return below means all 29 fields matched.
        if (!Intrinsics.areEqual(this.tourId, that.tourId)) {

            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        // Optional fields count as 0 when null, which keeps the hash consistent with equals, where
        // two nulls are equal.
        int assistedYouToWinHash = this.assistedYouToWin == null ? 0 : this.assistedYouToWin.hashCode();
        int channelUrlHash = this.channelUrl == null ? 0 : this.channelUrl.hashCode();
        int favouritedByHash = this.favouritedBy == null ? 0 : this.favouritedBy.hashCode();
        // Required fields are hashed directly, relying on the constructor's null checks.
        int favouritedByYouHash = this.favouritedByYou.hashCode();
        int filterSelectionHash = this.filterSelection.hashCode();
        int formatExpertHash = this.formatExpert == null ? 0 : this.formatExpert.hashCode();
        int guruIdHash = this.guruId == null ? 0 : this.guruId.hashCode();
        int guruRatingHash = this.guruRating == null ? 0 : this.guruRating.hashCode();
        int guruSortingRankHash = this.guruSortingRank.hashCode();
        int guruTeamCountHash = this.guruTeamCount.hashCode();
        int guruTeamIdHash = this.guruTeamId == null ? 0 : this.guruTeamId.hashCode();
        int guruTeamTypeHash = this.guruTeamType == null ? 0 : this.guruTeamType.hashCode();
        int numberOfPicksHash = this.numberOfPicks == null ? 0 : this.numberOfPicks.hashCode();
        int pickedByYouHash = this.pickedByYou == null ? 0 : this.pickedByYou.hashCode();
        int premiumFlagHash = this.premiumFlag == null ? 0 : this.premiumFlag.hashCode();
        int rankHash = this.rank == null ? 0 : this.rank.hashCode();
        int roundIdHash = this.roundId.hashCode();
        int savedStrategyHash = this.savedStrategy == null ? 0 : this.savedStrategy.hashCode();
        int selectionHash = this.selection == null ? 0 : this.selection.hashCode();
        int senderIdHash = this.senderId.hashCode();
        int slotHash = this.slot == null ? 0 : this.slot.hashCode();
        int snapshotIdHash = this.snapshotId == null ? 0 : this.snapshotId.hashCode();
        int sortSelectionHash = this.sortSelection.hashCode();
        int sourceHash = this.source.hashCode();
        int sportsNameHash = this.sportsName.hashCode();
        // teamTag has no local here and is hashed inline in the final expression, still in field
        // order.
        int tPTeamIdHash = this.tPTeamId == null ? 0 : this.tPTeamId.hashCode();
        int teamCardSortingRankHash = this.teamCardSortingRank.hashCode();

        // The base-31 polynomial over 29 fields uses 28 multiplications with int overflow
        // wrapping, so assistedYouToWinHash is scaled by 31^28 and tourId's hash is added
        // unscaled. For example, two events differing only in a tourId whose hash is one higher
        // get hashes exactly one apart.
        return (((((((((((((((((((((((((((((((((((((((((((((((((((((((assistedYouToWinHash * 31) + channelUrlHash) * 31) + favouritedByHash) * 31) + favouritedByYouHash) * 31) + filterSelectionHash) * 31) + formatExpertHash) * 31) + guruIdHash) * 31) + guruRatingHash) * 31) + guruSortingRankHash) * 31) + guruTeamCountHash) * 31) + guruTeamIdHash) * 31) + guruTeamTypeHash) * 31) + numberOfPicksHash) * 31) + pickedByYouHash) * 31) + premiumFlagHash) * 31) + rankHash) * 31) + roundIdHash) * 31) + savedStrategyHash) * 31) + selectionHash) * 31) + senderIdHash) * 31) + slotHash) * 31) + snapshotIdHash) * 31) + sortSelectionHash) * 31) + sourceHash) * 31) + sportsNameHash) * 31) + tPTeamIdHash) * 31) + teamCardSortingRankHash) * 31) + (this.teamTag == null ? 0 : this.teamTag.hashCode())) * 31) + this.tourId.hashCode();
    }

    @Override
    public String toString() {
        // Prints all 29 fields in declaration order, with absent optional values shown as "null";
        // the labels are separate from the getProperties keys.
        return new StringBuilder("UseThisTeamClicked").append("(_assistedYouToWin=").append(this.assistedYouToWin).append(", _channelUrl=").append(this.channelUrl).append(", _favouritedBy=").append(this.favouritedBy).append(", _favouritedByYou=").append(this.favouritedByYou).append(", _filterSelection=").append(this.filterSelection).append(", _formatExpert=").append(this.formatExpert).append(", _guruId=").append(this.guruId).append(", _guruRating=").append(this.guruRating).append(", _guruSortingRank=").append(this.guruSortingRank).append(", _guruTeamCount=").append(this.guruTeamCount).append(", _guruTeamId=").append(this.guruTeamId).append(", _guruTeamType=").append(this.guruTeamType).append(", _numberOfPicks=").append(this.numberOfPicks).append(", _pickedByYou=").append(this.pickedByYou).append(", _premiumFlag=").append(this.premiumFlag).append(", _rank=").append(this.rank).append(", _roundId=").append(this.roundId).append(", _savedStrategy=").append(this.savedStrategy).append(", _selection=").append(this.selection).append(", _senderId=").append(this.senderId).append(", _slot=").append(this.slot).append(", _snapshotId=").append(this.snapshotId).append(", _sortSelection=").append(this.sortSelection).append(", _source=").append(this.source).append(", _sportsName=").append(this.sportsName).append(", _tPTeamId=").append(this.tPTeamId).append(", _teamCardSortingRank=").append(this.teamCardSortingRank).append(", _teamTag=").append(this.teamTag).append(", _tourId=").append(this.tourId).append(')').toString();
    }
}
