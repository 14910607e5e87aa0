/*
 * Opens the block-screenshot full-screen image activity with a flow state in its intent. It then
 * finds the fragment the activity hosts and checks that the image URL reached that fragment's
 * presenter's page view model.
 */
package com.app.dream11.social.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.app.dream11.ShadowReactMarker;
import com.app.dream11.ShadowWritableNativeMap;
import com.app.dream11.model.FlowState;
import com.app.dream11.utils.FlowStates;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The block-screenshot full-screen image shows the image of the flow state it was opened with. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowWritableNativeMap.class, ShadowReactMarker.class})
public class FullScreenImageWithBlockSSActivityTest {

    @Test
    public void theFlowStateInItsIntentShowsTheImage() {
        // The URL goes in as the flow state's imagePath extra, not as an extra on the intent
        // itself.
        FlowState state = new FlowState(FlowStates.FULL_SCREEN_IMAGE_WITH_BLOCK_SS).putExtra("imagePath", "https://img.test/team.jpg");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FullScreenImageWithBlockSSActivity.class).putExtra("Flow_State", state);
        FullScreenImageWithBlockSSActivity screen = Robolectric.buildActivity(FullScreenImageWithBlockSSActivity.class, intent).setup().get();
        // Runs pending main-looper work so the hosted fragment is in place before the lookup.
        shadowOf(Looper.getMainLooper()).idle();
        // The cast fails the test if containerMain holds a fragment of another type.
        FullScreenImageFragment image = (FullScreenImageFragment) screen.getSupportFragmentManager()
                .findFragmentById(com.app.dream11Pro.R.id.containerMain);
        assertEquals("https://img.test/team.jpg", image.getPresenter().pageVM.getPreviewData().getImageUrl());
    }
}
