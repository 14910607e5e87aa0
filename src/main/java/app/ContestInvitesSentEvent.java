/*
 * Builds the "ContestInvitesSent" analytics event from thirteen optional wrapper values, each of
 * which may be null. Callers supply values directly, or through a bit mask that nulls chosen
 * arguments, or with the no-argument form that leaves every field null. toMap reports only the
 * non-null fields, each under its own key, next to a fixed eventName entry. equals, hashCode and
 * toString all cover the same thirteen fields in the same order, so two events are equal exactly
 * when every field pair matches or both sides are null.
 */
package app;
import kotlin.jvm.internal.Intrinsics;

import o.AnalyticsEvent;

import java.util.HashMap;
import java.util.Map;

public final class ContestInvitesSentEvent implements AnalyticsEvent {
    /**
     * Stores each argument as given with no checks, so any of the thirteen may be null. Only the
     * final fields it sets are read by the other methods.
     */
    public ContestInvitesSentEvent(ContestShareSource contestShareSource, ContestCreationSource contestCreationSource, InviteChannelUrl channelUrl, ChannelMemberCount channelMemberCount, ContestCategory contestCategory, ContestId contestId, ContestType contestType, EntryFee entryFee, InviteFlow flow, GroupCount noOfGroups, RoundId roundId, TimeBeforeRL timeBeforeRL, TourId tourId) {
        this.contestShareSource = contestShareSource;
        this.contestCreationSource = contestCreationSource;
        this.channelUrl = channelUrl;
        this.channelMemberCount = channelMemberCount;
        this.contestCategory = contestCategory;
        this.contestId = contestId;
        this.contestType = contestType;
        this.entryFee = entryFee;
        this.flow = flow;
        this.noOfGroups = noOfGroups;
        this.roundId = roundId;
        this.timeBeforeRL = timeBeforeRL;
        this.tourId = tourId;
    }

    private final ContestShareSource contestShareSource;

    private final ContestCreationSource contestCreationSource;

    private final InviteChannelUrl channelUrl;

    private final ChannelMemberCount channelMemberCount;

    private final ContestCategory contestCategory;

    private final ContestId contestId;

    private final ContestType contestType;

    private final EntryFee entryFee;

    private final InviteFlow flow;

    private final GroupCount noOfGroups;

    private final RoundId roundId;

    private final TimeBeforeRL timeBeforeRL;

    private final TourId tourId;

    @Override
    public Map<String, Object> toMap() {
        // A fresh HashMap on each call, so the caller may change it without affecting the event.
        // Key order is not kept.
        Map<String, Object> map = new HashMap();
        // eventName is always present, so an event with every field null still maps to a one-entry
        // map.
        map.put("eventName", "ContestInvitesSent");
        if (contestShareSource != null) {
            // Each field follows the same rule: a null field adds no key at all, rather than a key
            // with a null value. The map stores what getValue returns, not the wrapper object.
            map.put("ContestShareSource", contestShareSource.getValue());
        }

        if (contestCreationSource != null) {
            // Map keys are not derived from field names: this one is "Contestcreationsource" and
            // channelMemberCount below uses "channel_member_count". Whoever reads the map depends
            // on these exact strings, so renaming a field must leave the key unchanged.
            map.put("Contestcreationsource", contestCreationSource.getValue());
        }

        if (channelUrl != null) {
            map.put("channelUrl", channelUrl.getValue());
        }

        if (channelMemberCount != null) {
            map.put("channel_member_count", channelMemberCount.getValue());
        }

        if (contestCategory != null) {
            map.put("contestCategory", contestCategory.getValue());
        }

        if (contestId != null) {
            map.put("contestId", contestId.getValue());
        }

        if (contestType != null) {
            map.put("contestType", contestType.getValue());
        }

        if (entryFee != null) {
            map.put("entryFee", entryFee.getValue());
        }

        if (flow != null) {
            map.put("flow", flow.getValue());
        }

        if (noOfGroups != null) {
            map.put("noOfGroups", noOfGroups.getValue());
        }

        if (roundId != null) {
            map.put("roundId", roundId.getValue());
        }

        if (timeBeforeRL != null) {
            map.put("timeBeforeRL", timeBeforeRL.getValue());
        }

        if (tourId != null) {
            map.put("tourId", tourId.getValue());
        }

        return map;
    }

    // Each set bit in n replaces the matching argument with null.
    public ContestInvitesSentEvent(
            ContestShareSource contestShareSource,
            ContestCreationSource contestCreationSource,
            InviteChannelUrl channelUrl,
            ChannelMemberCount channelMemberCount,
            ContestCategory contestCategory,
            ContestId contestId,
            ContestType contestType,
            EntryFee entryFee,
            InviteFlow flow,
            GroupCount noOfGroups,
            RoundId roundId,
            TimeBeforeRL timeBeforeRL,
            TourId tourId,
            int n
        ) {
        // Bit i of n matches the i-th parameter, from contestShareSource at bit 0 to tourId at bit
        // 12. For example n = 5 (binary 101) nulls contestShareSource and channelUrl, and n = 0
        // passes every argument through. Bits above 12 have no effect.
        this(
            (n & (1 << 0)) != 0 ? null : contestShareSource,
            (n & (1 << 1)) != 0 ? null : contestCreationSource,
            (n & (1 << 2)) != 0 ? null : channelUrl,
            (n & (1 << 3)) != 0 ? null : channelMemberCount,
            (n & (1 << 4)) != 0 ? null : contestCategory,
            (n & (1 << 5)) != 0 ? null : contestId,
            (n & (1 << 6)) != 0 ? null : contestType,
            (n & (1 << 7)) != 0 ? null : entryFee,
            (n & (1 << 8)) != 0 ? null : flow,
            (n & (1 << 9)) != 0 ? null : noOfGroups,
            (n & (1 << 10)) != 0 ? null : roundId,
            (n & (1 << 11)) != 0 ? null : timeBeforeRL,
            (n & (1 << 12)) != 0 ? null : tourId
         );
    }

    public ContestInvitesSentEvent()
         {
            // 8191 is 2^13 − 1, which sets all thirteen mask bits, so every field ends up null.
            // The resulting toMap holds only eventName.
            this(null, null, null, null, null, null, null, null, null, null, null, null, null, 8191);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        // instanceof is false for null, so equals(null) returns false without a cast.
        if (!(other instanceof ContestInvitesSentEvent)) {
            return false;
        }

        
        ContestInvitesSentEvent o = (ContestInvitesSentEvent) other;

        // Intrinsics.areEqual is a null-safe equals: two nulls match, and a null never matches a
        // non-null value. The checks stop at the first field pair that differs.
        if (!Intrinsics.areEqual(contestShareSource, o.contestShareSource)) {
            return false;
        }

        if (!Intrinsics.areEqual(contestCreationSource, o.contestCreationSource)) {
            return false;
        }

        if (!Intrinsics.areEqual(channelUrl, o.channelUrl)) {
            return false;
        }

        if (!Intrinsics.areEqual(channelMemberCount, o.channelMemberCount)) {
            return false;
        }

        if (!Intrinsics.areEqual(contestCategory, o.contestCategory)) {
            return false;
        }

        if (!Intrinsics.areEqual(contestId, o.contestId)) {
            return false;
        }

        if (!Intrinsics.areEqual(contestType, o.contestType)) {
            return false;
        }

        if (!Intrinsics.areEqual(entryFee, o.entryFee)) {
            return false;
        }

        if (!Intrinsics.areEqual(flow, o.flow)) {
            return false;
        }

        if (!Intrinsics.areEqual(noOfGroups, o.noOfGroups)) {
            return false;
        }

        if (!Intrinsics.areEqual(roundId, o.roundId)) {
            return false;
        }

        if (!Intrinsics.areEqual(timeBeforeRL, o.timeBeforeRL)) {
            return false;
        }

        if (!Intrinsics.areEqual(tourId, o.tourId)) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        // Uses the usual 31-multiplier fold over the fields, in the same order equals compares
        // them. A null field contributes 0, matching equals' treatment of nulls. With every field
        // null the result is 0. With only tourId set it is tourId.hashCode(). With only
        // contestShareSource set it is that hash times 31^12 (int overflow wraps silently).
        int result = 0;

        result = 31 * result + (contestShareSource == null ? 0 : contestShareSource.hashCode());
        result = 31 * result + (contestCreationSource == null ? 0 : contestCreationSource.hashCode());
        result = 31 * result + (channelUrl == null ? 0 : channelUrl.hashCode());
        result = 31 * result + (channelMemberCount == null ? 0 : channelMemberCount.hashCode());
        result = 31 * result + (contestCategory == null ? 0 : contestCategory.hashCode());
        result = 31 * result + (contestId == null ? 0 : contestId.hashCode());
        result = 31 * result + (contestType == null ? 0 : contestType.hashCode());
        result = 31 * result + (entryFee == null ? 0 : entryFee.hashCode());
        result = 31 * result + (flow == null ? 0 : flow.hashCode());
        result = 31 * result + (noOfGroups == null ? 0 : noOfGroups.hashCode());
        result = 31 * result + (roundId == null ? 0 : roundId.hashCode());
        result = 31 * result + (timeBeforeRL == null ? 0 : timeBeforeRL.hashCode());
        result = 31 * result + (tourId == null ? 0 : tourId.hashCode());

        return result;
    }

    @Override
    public String toString() {
        // The labels use the map key spellings with a leading underscore, not the field names.
        // Null fields print as "null" rather than being left out as toMap does.
        return "ContestInvitesSent(" +
            "_contestShareSource=" + (contestShareSource) + ", " +
            "_contestcreationsource=" + (contestCreationSource) + ", " +
            "_channelUrl=" + (channelUrl) + ", " +
            "_channel_member_count=" + (channelMemberCount) + ", " +
            "_contestCategory=" + (contestCategory) + ", " +
            "_contestId=" + (contestId) + ", " +
            "_contestType=" + (contestType) + ", " +
            "_entryFee=" + (entryFee) + ", " +
            "_flow=" + (flow) + ", " +
            "_noOfGroups=" + (noOfGroups) + ", " +
            "_roundId=" + (roundId) + ", " +
            "_timeBeforeRL=" + (timeBeforeRL) + ", " +
            "_tourId=" + (tourId) +
        ")";
    }
}
