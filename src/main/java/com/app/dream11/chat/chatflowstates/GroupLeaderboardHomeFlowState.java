/*
 * Flow state for the GROUP_LEADERBOARD_HOME screen that holds a group id and a source string as
 * extras. Both are written once in the constructor and read back through getString with "" as the
 * fallback, so an absent value reads as empty.
 */
package com.app.dream11.chat.chatflowstates;

import com.app.dream11.model.FlowState;
import com.app.dream11.utils.FlowStates;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class GroupLeaderboardHomeFlowState extends FlowState {

    private final String GROUP_ID = "groupId";
    private final String SOURCE = "source";

    /**
     * Bit 1 of mask replaces groupId with "" and bit 2 replaces source; the no-argument
     * constructor passes 3 so both take their defaults.
     */
    public /* synthetic */ GroupLeaderboardHomeFlowState(String groupId, String source, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? "" : groupId, (mask & 2) != 0 ? "" : source);
    }

    public GroupLeaderboardHomeFlowState(String groupId, String source) {
        super(FlowStates.GROUP_LEADERBOARD_HOME, (String) null, 2, (DefaultConstructorMarker) null);
        Intrinsics.checkNotNullParameter(groupId, "groupId");
        Intrinsics.checkNotNullParameter(source, "source");
        putExtra(this.GROUP_ID, groupId);
        putExtra(this.SOURCE, source);
    }

    public final String getGroupId() {
        return getString(this.GROUP_ID, "");
    }

    public final String getSource() {
        return getString(this.SOURCE, "");
    }

    public GroupLeaderboardHomeFlowState() {
        this(null, null, 3, null);
    }
}
