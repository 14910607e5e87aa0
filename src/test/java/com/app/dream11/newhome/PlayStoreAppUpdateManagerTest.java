package com.app.dream11.newhome;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.app.dream11.dream11.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The in-app update check of the home screen goes to the Play Store's update service, which this device lacks. */
@RunWith(RobolectricTestRunner.class)
public class PlayStoreAppUpdateManagerTest {
    @Test
    public void withoutThePlayStoreNoUpdateIsOffered() {
        BaseActivity activity = Robolectric.buildActivity(BaseActivity.class).get();
        List<Boolean> answers = new ArrayList<>();
        PlayStoreAppUpdateManager manager = new PlayStoreAppUpdateManager(activity, answers::add);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(answers.isEmpty());
        assertFalse(manager.isUpdateDownloaded());
        assertFalse(manager.isFlexibleUpdateFailed());
    }
}
