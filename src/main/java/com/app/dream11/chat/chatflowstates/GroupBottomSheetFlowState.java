/*
 * Carries the arguments of the GROUP_CHAT_BOTTOMSHEET screen as FlowState extras: round id,
 * contest id, the screen it was opened from, and the match status stored as its raw string. The
 * constructor writes the extras, and Companion.from rebuilds an instance from any FlowState that
 * holds the same keys. The getters read the extras back with the same fallbacks (-1, "-1", ""), so
 * a missing extra never comes back as null.
 */
package com.app.dream11.chat.chatflowstates;

import com.app.dream11.core.service.graphql.api.type.MatchStatus;
import com.app.dream11.model.FlowState;
import com.app.dream11.utils.FlowStates;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import o.TextChecks;

public final class GroupBottomSheetFlowState extends FlowState {

    private static final String contestIdKey = "contestId";
    private static final String roundIdKey = "roundId";
    private static final String screenKey = "screen";
    private static final String status = "matchStatus";
    public static final Companion Companion = new Companion(null);

    /**
     * The mask bits pick defaults: bit 1 sets roundId to -1, bit 2 sets contestId to "-1" and bit
     * 4 sets screen to "". For example, mask 5 keeps only the contestId that was passed.
     * matchStatus has no default.
     */
    public /* synthetic */ GroupBottomSheetFlowState(int roundId, String contestId, String screen, MatchStatus matchStatus, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? -1 : roundId, (mask & 2) != 0 ? "-1" : contestId, (mask & 4) != 0 ? "" : screen, matchStatus);
    }

    public GroupBottomSheetFlowState(int roundId, String mContestId, String screenOpenedFrom, MatchStatus matchStatus) {
        super(FlowStates.GROUP_CHAT_BOTTOMSHEET, (String) null, 2, (DefaultConstructorMarker) null);
        Intrinsics.checkNotNullParameter(mContestId, "mContestId");
        Intrinsics.checkNotNullParameter(screenOpenedFrom, "screenOpenedFrom");
        Intrinsics.checkNotNullParameter(matchStatus, "matchStatus");
        putExtra(roundIdKey, Integer.valueOf(roundId));
        putExtra(contestIdKey, mContestId);
        putExtra(screenKey, screenOpenedFrom);
        // The status is kept as its raw string rather than the enum, so both getMatchStatus and
        // from must convert it back through safeValueOf.
        putExtra(status, matchStatus.getRawValue());
    }

    public static final class Companion {
        private Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final FlowState from(FlowState flowState) {
            Intrinsics.checkNotNullParameter(flowState, "state");
            String contestId = flowState.getString(GroupBottomSheetFlowState.contestIdKey, "-1");
            // An empty stored id becomes the same "-1" that is used when the key is absent.
            if (TextChecks.isEmpty(contestId)) {
                contestId = "-1";
            }
            int roundId = flowState.getInt(GroupBottomSheetFlowState.roundIdKey, -1);
            String screen = flowState.getString(GroupBottomSheetFlowState.screenKey, "");
            MatchStatus.Companion companion = MatchStatus.Companion;
            MatchStatus matchStatus = companion.safeValueOf(flowState.getString(GroupBottomSheetFlowState.status, ""));
            return new GroupBottomSheetFlowState(roundId, contestId, screen, matchStatus);
        }
    }

    public final int getRoundId() {
        Object extra = getExtra(roundIdKey);
        if (extra == null) {
            extra = -1;
        }
        // The cast relies on the extra being an Integer, as the constructor stores it; any other
        // type would throw ClassCastException.
        return ((Integer) extra).intValue();
    }

    public final String getContestId() {
        Object extra = getExtra(contestIdKey);
        if (extra == null) {
            extra = "-1";
        }
        return (String) extra;
    }

    public final String getScreen() {
        Object extra = getExtra(screenKey);
        if (extra == null) {
            extra = "";
        }
        return (String) extra;
    }

    public final MatchStatus getMatchStatus() {
        MatchStatus.Companion companion = MatchStatus.Companion;
        Object extra = getExtra(status);
        if (extra == null) {
            extra = "";
        }
        return companion.safeValueOf((String) extra);
    }
}
