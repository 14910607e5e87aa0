package com.app.dream11.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import com.app.dream11.chat.groups.GroupActivity;
import com.app.dream11.social.flowstates.PostImageFlowState;
import com.app.dream11.utils.FlowStates;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FlowStateTest {

    /** A screen's flow state keeps its extras and the state it was started from, named as React names it. */
    @Test
    public void flowStateCarriesExtrasAndItsSourceState() {
        PostImageFlowState state = new PostImageFlowState("file:///img.png", "feed");
        state.putExtra("sourcestate", new FlowState(FlowStates.findFlowStateFromString("home")));

        assertEquals(FlowStates.POST_IMAGE_TO_FEED, state.getFlowState());
        assertEquals("file:///img.png", state.getImageUrl());
        assertEquals("feed", state.getString("source"));
        assertEquals(FlowStates.HOME, state.getSourceState().getFlowState());
        assertNull(FlowStates.findFlowStateFromString("NO_SUCH_SCREEN"));
    }

    /** performFlowOperation dispatches to the screen's handleFlowState; a state no screen shows is not handled. */
    @Test
    public void performFlowOperationDispatchesThroughHandleFlowState() {
        GroupActivity activity = Robolectric.buildActivity(GroupActivity.class).get();

        assertFalse(activity.performFlowOperation(new PostImageFlowState("file:///img.png", "feed")));
    }
}
