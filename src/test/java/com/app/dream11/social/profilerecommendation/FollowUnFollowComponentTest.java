/*
 * Puts the follow button component into a started home activity, gives it input data, and checks
 * it through the binding's button and the presenter's profile data. The connection status is read
 * from the presenter. The binding is refreshed with executePendingBindings before each check of
 * the button's text or visibility, because pending binding changes are otherwise applied later.
 */
package com.app.dream11.social.profilerecommendation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import app.FollowUnFollowPresenter;
import bindings.ComponentFollowButtonBinding;
import com.app.dream11.dream11.ReactHomeActivity;
import static com.app.dream11.react.NativeChatListViewTest.idleUntil;
import static com.app.dream11.react.NativeChatListViewTest.tap;
import com.app.dream11.social.SocialHelper.ConnectionStatus;
import o.FollowUnFollowInputData;
import o.SocialConnectionData;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.annotation.Config;
import com.app.dream11.ShadowReactMarker;
import com.app.dream11.ShadowWritableNativeMap;

/** The follow button on the home screen: a tap follows the user on the backend; a tap on a followed user asks first, and its confirmation unfollows. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowWritableNativeMap.class, ShadowReactMarker.class})
public class FollowUnFollowComponentTest {

    @Test
    public void aTapFollowsAndAConfirmedTapOnTheFollowedUserUnfollows() throws InterruptedException {
        ActivityController<ReactHomeActivity> home = Robolectric.buildActivity(ReactHomeActivity.class).setup();
        // The component is added to the activity's content view below, so the button is attached
        // as it would be on screen.
        FollowUnFollowComponent button = new FollowUnFollowComponent(home.get());
        ((ViewGroup) home.get().findViewById(android.R.id.content)).addView(button);
        // The status starts as NOT_CONNECTED, so the first tap follows without asking.
        button.setData(new FollowUnFollowInputData(new SocialConnectionData(ConnectionStatus.NOT_CONNECTED, "guid-ravi"),
                "Ravi", "chat", 1, 101, null, true, null));
        FollowUnFollowPresenter presenter = (FollowUnFollowPresenter) button.getComponentHelper().getPresenter();
        ComponentFollowButtonBinding binding = DataBindingUtil.getBinding(button.getChildAt(0));
        binding.executePendingBindings();
        // The label shown when not connected; it is compared after the follow and again after the
        // unfollow.
        String follow = binding.followButton.getText().toString();

        binding.followButton.performClick();
        // The follow completes asynchronously, so the presenter's status is awaited before the
        // label is read.
        idleUntil(() -> presenter.getProfileData().getSocialConnectionData().getStatus() == ConnectionStatus.FOLLOWING);
        binding.executePendingBindings();
        // Only a change of label is checked, not its text.
        assertTrue(!follow.equals(binding.followButton.getText().toString()));

        // A tap on the now-followed user opens a confirmation dialog rather than unfollowing.
        binding.followButton.performClick();
        idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        // The dialog's button is found by its label; the unfollow starts only with this tap.
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "YES, UNFOLLOW");
        idleUntil(() -> presenter.getProfileData().getSocialConnectionData().getStatus() == ConnectionStatus.NOT_CONNECTED);
        binding.executePendingBindings();
        assertEquals(follow, binding.followButton.getText().toString());
        // Closes the activity so it does not outlive the test.
        home.close();
    }

    /** A button hidden for an unknown status shows again once the status is known (a reused row). */
    @Test
    public void aKnownStatusShowsTheButtonAgainAfterAnUnknownOne() {
        ActivityController<ReactHomeActivity> home = Robolectric.buildActivity(ReactHomeActivity.class).setup();
        FollowUnFollowComponent button = new FollowUnFollowComponent(home.get());
        ((ViewGroup) home.get().findViewById(android.R.id.content)).addView(button);
        // With status UNKNOWN, the button is GONE once the binding is refreshed.
        button.setData(new FollowUnFollowInputData(new SocialConnectionData(ConnectionStatus.UNKNOWN, "guid-ravi"),
                "Ravi", "chat", 1, 101, null, true, null));
        ComponentFollowButtonBinding binding = DataBindingUtil.getBinding(button.getChildAt(0));
        binding.executePendingBindings();
        assertEquals(View.GONE, binding.followButton.getVisibility());
        // New data arrives on the same component, as it does for a reused row; the button must
        // return to VISIBLE rather than keep the earlier GONE.
        button.setData(new FollowUnFollowInputData(new SocialConnectionData(ConnectionStatus.NOT_CONNECTED, "guid-ravi"),
                "Ravi", "chat", 1, 101, null, true, null));
        binding.executePendingBindings();
        assertEquals(View.VISIBLE, binding.followButton.getVisibility());
        home.close();
    }
}
