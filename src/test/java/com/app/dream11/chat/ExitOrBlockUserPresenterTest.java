package com.app.dream11.chat;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import app.FeatureFlags;
import com.app.dream11.chat.presenters.ExitOrBlockUserPresenter;
import com.app.dream11.chat.viewmodels.ExitOrBlockUserVM;
import o.IntegerRes;
import common.ViewEvent;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The exit-or-block sheet's presenter as the factory builds it: its message follows the flag the social feature gives (the Haptik init flag); each choice reaches the view. */
@RunWith(RobolectricTestRunner.class)
public class ExitOrBlockUserPresenterTest {
    private final List<Object> events = new ArrayList<>();

    @After
    public void clearFlag() {
        FeatureFlags.putValue("is_haptik_init_enable", false);
    }

    @Test
    public void withTheFlagOnTheSheetOffersBlockingAndEachChoiceReachesTheView() {
        FeatureFlags.putValue("is_haptik_init_enable", true);
        ExitOrBlockUserVM vm = open();
        assertEquals("Exit the chat with Asha? You can also block Asha.", vm.getDescription());

        vm.getExitAndBlockClicked().invoke();
        vm.getExitClicked().invoke();
        vm.getCancelClicked().invoke();
        shadowOf(Looper.getMainLooper()).idle();
        int[] expected = {ExitOrBlockUserPresenter.ON_EXIT_BLOCK_CLICKED, ExitOrBlockUserPresenter.ON_EXIT_CLICKED,
            ExitOrBlockUserPresenter.ON_CANCEL_CLICKED};
        assertEquals(expected.length, events.size());
        for (int i = 0; i < expected.length; i++) {
            assertEquals(expected[i], ((ViewEvent) events.get(i)).getType());
        }
    }

    @Test
    public void withTheFlagOffTheSheetOnlyOffersExit() {
        assertEquals("Exit the chat with Asha?", open().getDescription());
    }

    private ExitOrBlockUserVM open() {
        ExitOrBlockUserPresenter presenter = IntegerRes.getInstance().createExitOrBlockUserPresenter();
        presenter.setGroupInvitorName("Asha");
        presenter.onResume(f -> { }, vm -> { }, e -> { }, s -> { }, w -> { }, p -> { }, events::add);
        presenter.onStart(null);
        return presenter.pageVM;
    }
}
