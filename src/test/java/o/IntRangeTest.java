package o;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import app.FeatureFlags;
import com.app.dream11.chat.interfaces.IChatFeature;
import com.app.dream11.chat.interfaces.IChatUser;
import com.app.dream11.dream11.DreamApplication;
import com.sendbird.android.ConnectionState;
import com.sendbird.android.SendbirdChat;
import com.sendbird.android.internal.StubServer;
import fonts.PreferenceStore;
import io.reactivex.observers.TestObserver;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The app's features as the started Application hands them out: its chat feature connects the signed-in user. */
@RunWith(RobolectricTestRunner.class)
public class IntRangeTest {

    @Test
    public void theStartedAppsChatFeatureConnectsTheSignedInUser() throws InterruptedException {
        StubServer.INSTANCE.reset();
        FeatureFlags.putValue("can_sendbird_SDKInitialised", true);
        PreferenceStore preferences = DreamApplication.getInstance().getAppDataProvider().getDevice().getDatabase().getPreferences();
        preferences.putInt("user_id", 1001);
        preferences.markNotificationTokenRegistered(true);
        IntRange features = DreamApplication.getInstance().getSignupData();
        IChatFeature chat = features.getChatFeature();
        assertSame(chat, features.getChatFeature());

        TestObserver<IChatUser> connect = chat.connectChat().test();
        for (int i = 0; i < 400 && connect.valueCount() == 0 && connect.errorCount() == 0; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }

        assertEquals("1001", connect.values().get(0).getUserId());
        assertEquals(ConnectionState.OPEN, SendbirdChat.getConnectionState());
        FeatureFlags.putValue("can_sendbird_SDKInitialised", false);
        for (String key : new String[] {"user_id", "sb_user_id", "sb_user_token", "is_notification_token_registered"}) {
            preferences.remove(key);
        }
    }
}
