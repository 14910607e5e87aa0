package com.app.dream11.chat.chatflowstates;

import com.app.dream11.model.FlowState;
import com.app.dream11.utils.FlowStates;

/** The share sheet of one team of a match: site, round and team ids, and where it was opened from. */
public class TeamShareFlowState extends FlowState {
    private final String site;
    private final int roundId;
    private final int teamId;
    private final String source;

    public TeamShareFlowState(String site, int roundId, int teamId, String source) {
        super(FlowStates.TEAM_SHARE_BOTTOM_SHEET, source, site);
        this.site = site;
        this.roundId = roundId;
        this.teamId = teamId;
        this.source = source;
    }

    public String getSite() {
        return site;
    }

    public int getRoundId() {
        return roundId;
    }

    public int getTeamId() {
        return teamId;
    }

    public String getSource() {
        return source;
    }
}
