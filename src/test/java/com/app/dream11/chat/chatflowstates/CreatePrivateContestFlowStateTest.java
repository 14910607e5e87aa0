package com.app.dream11.chat.chatflowstates;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.app.dream11.chat.matchpicker.flowstate.ContestCreationType;
import com.app.dream11.core.service.graphql.api.type.MatchStatus;

import java.util.Date;

import org.junit.Test;

public class CreatePrivateContestFlowStateTest {

    /** The contest's inputs travel as extras: the start time as UTC text, the status and type by name; no fee stays null. */
    @Test
    public void inputsComeBackFromTheExtras() {
        Date start = new Date(1_700_000_000_123L);
        CreatePrivateContestFlowState state = new CreatePrivateContestFlowState(7, 42, "cricket", "A vs B",
                MatchStatus.NOT_STARTED, start, true, "Deeplink", "", 2, null, null, false, false,
                ContestCreationType.GROUP_CHAT);

        assertEquals("2023-11-14T22:13:20.123Z", state.getString("startTime"));
        assertEquals(start, state.getStartTime());
        assertEquals(MatchStatus.NOT_STARTED, state.getMatchStatus());
        assertEquals(ContestCreationType.GROUP_CHAT, state.getContestCreationType());
        assertNull(state.getEntryFee());
        assertEquals(-1, new CreatePrivateContestFlowState().getTourId());
    }
}
