/*
 * Analytics event value describing a click on the group leaderboard button, with eleven wrapped
 * properties covering channel, rank, selection, slot and tour. toMap turns it into a flat map with
 * fixed keys, some snake_case and some camelCase. It always writes seven properties and writes the
 * other four only when present. equals, hashCode and toString walk every field in one fixed order,
 * so adding a field means updating the constructor, toMap and all three of those methods.
 */
package o;

import app.IsAdmin;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

public final class GroupLeaderboardButtonClickedEvent implements AnalyticsEvent {
    /**
     * Status, admin flag, rank progress and source may be null; toMap and hashCode treat the other
     * seven fields as required.
     */
    private final ChannelCustomType _channel_custom_type;
    private final ChannelMemberCount _channel_member_count;
    private final ChannelUrl _channelUrl;
    private final IsAdmin _isAdmin;
    private final GroupLeaderboardRankInt _group_leaderboard_rank;
    private final GroupLeaderboardStatus _group_leaderboard_status;
    private final RankProgressString _rank_progress;
    private final Selection _selection;
    private final SlotPositionInt _slotPosition;
    private final SourceProperty _source;
    private final TourId _tour_id;

    /**
     * Parameter order differs from the field declaration order but matches the order used by
     * equals, hashCode, toString and the map writes.
     */
    public GroupLeaderboardButtonClickedEvent(final ChannelUrl channelUrl,
            final ChannelCustomType channelCustomType,
            final ChannelMemberCount channelMemberCount,
            final GroupLeaderboardRankInt groupLeaderboardRank,
            final GroupLeaderboardStatus leaderboardStatus, final IsAdmin isAdmin,
            final RankProgressString rankProgress, final Selection selection,
            final SlotPositionInt slotPosition, final SourceProperty source, final TourId tourId) {
        this._channelUrl = channelUrl;
        this._channel_custom_type = channelCustomType;
        this._channel_member_count = channelMemberCount;
        this._group_leaderboard_rank = groupLeaderboardRank;
        this._group_leaderboard_status = leaderboardStatus;
        this._isAdmin = isAdmin;
        this._rank_progress = rankProgress;
        this._selection = selection;
        this._slotPosition = slotPosition;
        this._source = source;
        this._tour_id = tourId;
    }

    @Override // o.AnalyticsEvent
    public Map<String, Object> toMap() {
        final Map<String, Object> map = new HashMap<>();
        // Required values are read through getValue without null checks, so a null required field
        // throws NullPointerException here.
        map.put("eventName", "GroupLeaderboardButtonClicked");
        map.put("channelUrl", this._channelUrl.getValue());
        map.put("channel_custom_type", this._channel_custom_type.getValue());
        map.put("channel_member_count",
                this._channel_member_count.getValue());
        map.put("group_leaderboard_rank",
                this._group_leaderboard_rank.getValue());
        // Optional values are copied into locals and their keys are left out when absent, so a
        // reader of the map sees a missing key rather than a null value.
        final GroupLeaderboardStatus leaderboardStatus = this._group_leaderboard_status;
        if (leaderboardStatus != null) {
            map.put("group_leaderboard_status", leaderboardStatus.getValue());
        }
        final IsAdmin isAdmin = this._isAdmin;
        if (isAdmin != null) {
            map.put("isAdmin", isAdmin.getValue());
        }
        final RankProgressString rankProgress = this._rank_progress;
        if (rankProgress != null) {
            map.put("rank_progress", rankProgress.getValue());
        }
        // Selection and slot position are required and are written unconditionally, between the
        // optional rank progress and source entries.
        map.put("selection", this._selection.getValue());
        map.put("slotPosition", this._slotPosition.getValue());
        final SourceProperty source = this._source;
        if (source != null) {
            map.put("source", source.getValue());
        }
        // Tour id is the last required key; each call builds a fresh HashMap, so changing the
        // returned map does not affect the event.
        map.put("tour_id", this._tour_id.getValue());
        return map;
    }

    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof GroupLeaderboardButtonClickedEvent)) {
            return false;
        }
        final GroupLeaderboardButtonClickedEvent groupLeaderboardButtonClickedEvent = (GroupLeaderboardButtonClickedEvent) o;
        // Objects.equals makes each comparison null-aware, so two events whose optional fields are
        // both absent still compare equal.
        return Objects.equals(this._channelUrl,
                groupLeaderboardButtonClickedEvent._channelUrl)
                && Objects.equals(this._channel_custom_type,
                        groupLeaderboardButtonClickedEvent._channel_custom_type)
                && Objects.equals(this._channel_member_count,
                        groupLeaderboardButtonClickedEvent._channel_member_count)
                && Objects.equals(this._group_leaderboard_rank,
                        groupLeaderboardButtonClickedEvent._group_leaderboard_rank)
                && Objects.equals(this._group_leaderboard_status,
                        groupLeaderboardButtonClickedEvent._group_leaderboard_status)
                && Objects.equals(this._isAdmin,
                        groupLeaderboardButtonClickedEvent._isAdmin)
                && Objects.equals(this._rank_progress,
                        groupLeaderboardButtonClickedEvent._rank_progress)
                && Objects.equals(this._selection,
                        groupLeaderboardButtonClickedEvent._selection)
                && Objects.equals(this._slotPosition,
                        groupLeaderboardButtonClickedEvent._slotPosition)
                && Objects.equals(this._source,
                        groupLeaderboardButtonClickedEvent._source)
                && Objects.equals(this._tour_id,
                        groupLeaderboardButtonClickedEvent._tour_id);
    }

    public int hashCode() {
        int hashCode = this._channelUrl.hashCode();
        int hashCode2 = this._channel_custom_type.hashCode();
        int hashCode3 = this._channel_member_count.hashCode();
        int hashCode4 = this._group_leaderboard_rank.hashCode();
        final GroupLeaderboardStatus leaderboardStatus = this._group_leaderboard_status;
        // hashCode5 starts at 0 so that a null source contributes 0, matching how a null status,
        // admin flag or rank progress each contributes 0 below.
        int hashCode5 = 0;
        int n;
        if (leaderboardStatus == null) {
            n = 0;
        } else {
            n = leaderboardStatus.hashCode();
        }
        final IsAdmin isAdmin = this._isAdmin;
        int hashCode6;
        if (isAdmin == null) {
            hashCode6 = 0;
        } else {
            hashCode6 = isAdmin.hashCode();
        }
        final RankProgressString rankProgress = this._rank_progress;
        int hashCode7;
        if (rankProgress == null) {
            hashCode7 = 0;
        } else {
            hashCode7 = rankProgress.hashCode();
        }
        final int hashCode8 = this._selection.hashCode();
        final int hashCode9 = this._slotPosition.hashCode();
        // The source hash is stored in hashCode5 but folded in after hashCode9, which keeps the
        // fold in field order: status, admin, progress, selection, slot, source, tour.
        final SourceProperty source = this._source;
        if (source != null) {
            hashCode5 = source.hashCode();
        }
        // Each step multiplies the running value by 31 and adds the next field's hash, and int
        // overflow wraps silently; for two fields with hashes 1 and 2 the partial result is 1*31+2
        // = 33, and the same pattern repeats across all eleven fields.
        return (((((((((hashCode * 31
                + hashCode2) * 31
                + hashCode3) * 31
                + hashCode4) * 31
                + n) * 31
                + hashCode6) * 31
                + hashCode7) * 31
                + hashCode8) * 31
                + hashCode9) * 31
                + hashCode5) * 31
                + this._tour_id.hashCode();
    }

    @Override
    public String toString() {
        // Null optional fields print as "null" because string concatenation accepts them; the
        // other fields print through their own toString.
        return "GroupLeaderboardButtonClicked(_channelUrl="
                + this._channelUrl
                + ", _channel_custom_type="
                + this._channel_custom_type
                + ", _channel_member_count="
                + this._channel_member_count
                + ", _group_leaderboard_rank="
                + this._group_leaderboard_rank
                + ", _group_leaderboard_status="
                + this._group_leaderboard_status
                + ", _isAdmin="
                + this._isAdmin
                + ", _rank_progress="
                + this._rank_progress
                + ", _selection="
                + this._selection
                + ", _slotPosition="
                + this._slotPosition
                + ", _source="
                + this._source
                + ", _tour_id="
                + this._tour_id
                + ')';
    }
}
