package com.app.dream11.dream11;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.app.dream11.chat.groups.GroupActivity;
import com.app.dream11.model.FlowState;
import com.app.dream11.model.FlowStateResult;
import com.app.dream11.utils.FlowStates;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/**
 * A screen opened through performFlowOperationForResult is started for a result; the result it
 * finishes with (setResultAndFinish) reaches the opener as a FlowStateResult with its extras.
 * (The screens are not created: ReactActivity needs the app's React application, which is not in the build yet.)
 */
@RunWith(RobolectricTestRunner.class)
public class FlowResultTest {

    @Test
    public void resultOfOpenedScreenReachesOpener() {
        GroupActivity opener = Robolectric.buildActivity(GroupActivity.class).get();
        List<FlowStateResult> results = new ArrayList<>();
        opener.performFlowOperationForResult(new FlowState(FlowStates.CROP_IMAGE)).subscribe(results::add);

        ShadowActivity.IntentForResult started = shadowOf(opener).getNextStartedActivityForResult();
        GroupActivity opened = Robolectric.buildActivity(GroupActivity.class, started.intent).get();
        FlowStateResult done = new FlowStateResult(true);
        done.putExtra("image_path", "/cache/crop.png");
        opened.setResultAndFinish(done);

        assertTrue(opened.isFinishing());
        shadowOf(opener).receiveResult(started.intent, shadowOf(opened).getResultCode(), shadowOf(opened).getResultIntent());
        assertEquals(1, results.size());
        assertTrue(results.get(0).getSuccess());
        assertEquals("/cache/crop.png", results.get(0).getExtra("image_path"));
    }

    @Test
    public void screenLeftWithoutResultGivesUnsuccessfulResult() {
        GroupActivity opener = Robolectric.buildActivity(GroupActivity.class).get();
        List<FlowStateResult> results = new ArrayList<>();
        opener.performFlowOperationForResult(new FlowState(FlowStates.CROP_IMAGE)).subscribe(results::add);

        ShadowActivity.IntentForResult started = shadowOf(opener).getNextStartedActivityForResult();
        shadowOf(opener).receiveResult(started.intent, Activity.RESULT_CANCELED, null);

        assertEquals(1, results.size());
        assertFalse(results.get(0).getSuccess());
    }

    /** A state that opens no screen here (the React home's) gives an unsuccessful result at once; later starts stay plain. */
    @Test
    public void stateOpeningNoScreenGivesUnsuccessfulResult() {
        GroupActivity opener = Robolectric.buildActivity(GroupActivity.class).get();
        List<FlowStateResult> results = new ArrayList<>();
        opener.performFlowOperationForResult(new FlowState(FlowStates.HOME)).subscribe(results::add);
        assertEquals(1, results.size());
        assertFalse(results.get(0).getSuccess());

        opener.startActivity(new Intent(opener, GroupActivity.class));
        assertEquals(-1, shadowOf(opener).getNextStartedActivityForResult().requestCode);
    }
}
