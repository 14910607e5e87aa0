/*
 * Checks the exit-or-block presenter built by a fresh factory, and the bottom sheet that shows the
 * same choices. The presenter's description depends on a feature flag stored for the whole
 * process, so tests that turn the flag on rely on teardown to turn it off. open wires a recording
 * callback into the presenter and returns its view model, whose click actions are then invoked and
 * checked in order as view events. The sheet test shows the sheet in an activity and finds its
 * parts by child index in the bound layout.
 */
package com.app.dream11.chat;

import o.AppFeatureHolderTest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.databinding.DataBindingUtil;
import app.FeatureFlags;
import com.app.dream11.chat.presenters.ExitOrBlockUserPresenter;
import com.app.dream11.chat.ui.ExitOrBlockUserBottomSheet;
import com.app.dream11.chat.viewmodels.ExitOrBlockUserVM;
import com.app.dream11.dream11.BaseActivity;
import o.ExitBlockBinding;
import o.PresenterFactory;
import common.ViewEvent;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The exit-or-block sheet's presenter as the factory builds it: its message follows the flag the social feature gives (the Haptik init flag); each choice reaches the view; the sheet binds the message and hands a choice to the chat. */
@RunWith(RobolectricTestRunner.class)
public class ExitOrBlockUserPresenterTest {

    @Before
    public void newPresenterFactory() {
        // A new factory for each test keeps presenters from one test out of the next.
        AppFeatureHolderTest.newPresenterFactory();
    }
    /**
     * Raw view events from the presenter, cast to ViewEvent when they are checked.
     */
    private final List<Object> events = new ArrayList<>();

    @After
    public void clearFlag() {
        // Flags live in shared storage, so resetting the flag here keeps the flag-off test
        // independent of test order.
        FeatureFlags.putValue("is_haptik_init_enable", false);
    }

    @Test
    public void withTheFlagOnTheSheetOffersBlockingAndEachChoiceReachesTheView() {
        // The flag is set before open() starts the presenter and builds the description.
        FeatureFlags.putValue("is_haptik_init_enable", true);
        ExitOrBlockUserVM vm = open();
        assertEquals("Exit the chat with Asha? You can also block Asha.", vm.getDescription());

        vm.getExitAndBlockClicked().invoke();
        vm.getExitClicked().invoke();
        vm.getCancelClicked().invoke();
        // Click events are delivered through the main looper, so the list stays empty until the
        // looper is drained.
        shadowOf(Looper.getMainLooper()).idle();
        // The expected order matches the order in which the actions were invoked above.
        int[] expected = {ExitOrBlockUserPresenter.ON_EXIT_BLOCK_CLICKED, ExitOrBlockUserPresenter.ON_EXIT_CLICKED,
            ExitOrBlockUserPresenter.ON_CANCEL_CLICKED};
        assertEquals(expected.length, events.size());
        for (int i = 0; i < expected.length; i++) {
            assertEquals(expected[i], ((ViewEvent) events.get(i)).getType());
        }
    }

    @Test
    public void withTheFlagOffTheSheetOnlyOffersExit() {
        // With the flag off, the sentence offering to block is left out.
        assertEquals("Exit the chat with Asha?", open().getDescription());
    }

    @Test
    public void theSheetShowsTheMessageAndItsExitAndBlockButtonClosesItAndTellsTheChat() {
        List<String> told = new ArrayList<>();
        ActivityController<BaseActivity> controller = Robolectric.buildActivity(BaseActivity.class);
        // The theme must be set before setup, because the sheet's views need an AppCompat theme.
        controller.get().setTheme(com.app.dream11Pro.R.style.Theme_AppCompat_Light_NoActionBar);
        BaseActivity activity = controller.setup().get();
        ExitOrBlockUserBottomSheet sheet = new ExitOrBlockUserBottomSheet();
        sheet.setInvitorName("Asha");
        sheet.setActionListener(new ExitOrBlockUserBottomSheet.ActionListener() {
            @Override
            public void onExitClicked() {
                told.add("exit");
            }

            @Override
            public void onExitAndBlockedClicked() {
                told.add("exit and block");
            }

            @Override
            public void onCancelClicked() {
                told.add("cancel");
            }
        });
        // show commits the fragment asynchronously, and the idle call lets the sheet create its
        // view.
        sheet.show(activity.getSupportFragmentManager(), "");
        shadowOf(Looper.getMainLooper()).idle();
        ExitBlockBinding binding = (ExitBlockBinding) DataBindingUtil.findBinding(sheet.requireView());
        // Applies bound values to the views immediately, because data binding otherwise waits for
        // the next frame.
        binding.executePendingBindings();
        ViewGroup root = binding.rootLayout;
        // Child 0 of the root is the message text; the flag is off here, so only the exit sentence
        // is shown.
        assertEquals("Exit the chat with Asha?", ((TextView) root.getChildAt(0)).getText().toString());

        // Child 2 is the exit-and-block button, found by its position, so reordering the layout
        // would break this index.
        root.getChildAt(2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("exit and block"), told);
        // Besides telling the listener, the click also dismisses the sheet.
        assertFalse(sheet.isAdded());
    }

    private ExitOrBlockUserVM open() {
        ExitOrBlockUserPresenter presenter = PresenterFactory.getInstance().createExitOrBlockUserPresenter();
        presenter.setGroupInvitorName("Asha");
        presenter.onResume(f -> { }, vm -> { }, e -> { }, s -> { }, w -> { }, p -> { }, events::add);
        // Started with a null flow state; the only input this presenter gets is the inviter name
        // set above.
        presenter.onStart(null);
        return presenter.pageVM;
    }
}
