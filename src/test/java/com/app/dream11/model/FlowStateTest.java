/*
 * Builds a GroupActivity without creating it and checks that performFlowOperation returns false
 * for a post-image flow state.
 */
package com.app.dream11.model;

import static org.junit.Assert.assertFalse;

import com.app.dream11.chat.groups.GroupActivity;
import com.app.dream11.social.flowstates.PostImageFlowState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FlowStateTest {

    /** performFlowOperation dispatches to the screen's handleFlowState; a state no screen shows is not handled. */
    @Test
    public void performFlowOperationDispatchesThroughHandleFlowState() {
        // get without create runs no lifecycle callbacks, so only the dispatch itself is
        // exercised.
        GroupActivity activity = Robolectric.buildActivity(GroupActivity.class).get();

        assertFalse(activity.performFlowOperation(new PostImageFlowState("file:///img.png", "feed")));
    }
}
