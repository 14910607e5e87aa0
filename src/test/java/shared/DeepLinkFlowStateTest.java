/*
 * Checks how links and push payloads turn into flow states. A fresh resolver maps a URL to a
 * screen's flow state and extras, and the service factory's deep-link handler covers the referral
 * sign-up and the balance push. Each resolution is an observable, and the tests take its first
 * emission with blockingFirst.
 */
package shared;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.content.pm.SigningInfo;
import androidx.test.core.app.ApplicationProvider;
import com.app.dream11.chat.chatflowstates.BaseChatFlowState;
import com.app.dream11.core.factory.ServiceFactory;
import com.app.dream11.dream11.DreamApplication;
import com.app.dream11.model.FlowState;
import com.app.dream11.utils.FlowStates;
import common.AppStateManagerProvider;
import java.util.Map;
import org.json.JSONObject;
import o.DeepLinkHandler;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Deep links read by the app's deep-link handler: the screen a link names, an unknown link, a signed-out user. */
@RunWith(RobolectricTestRunner.class)
public class DeepLinkFlowStateTest {

    @Test
    public void theGroupLeaderboardAndBlockedUsersLinksNameTheirScreens() {
        FlowState leaderboard = resolve("https://www.fantasyapp.example/groupLeaderBoard");
        assertEquals(FlowStates.GROUP_CHAT, leaderboard.getFlowState());
        // The leaderboard link reaches the group chat screen with its open-leaderboard flag set in
        // the extras.
        assertEquals(true, leaderboard.getExtra(BaseChatFlowState.argIsOpenGroupLeaderBoard));
        FlowState blocked = resolve("https://www.fantasyapp.example/settings/blockedUsers");
        assertEquals(FlowStates.BLOCKED_USERS, blocked.getFlowState());
        assertEquals("PrivacySettings", blocked.getExtra("source"));
    }

    @Test
    public void anUnknownOrUnreadableLinkOpensHome() {
        assertEquals(FlowStates.HOME, resolve("https://www.fantasyapp.example/no-such-screen").getFlowState());
        // Both a path that no rule knows and text that is not a URL fall back to the home screen.
        assertEquals(FlowStates.HOME, resolve("not a link").getFlowState());
    }

    @Test
    public void anExternalLinkWithABareQueryParameterStillOpensItsWebView() {
        // The trailing fullscreen parameter has no value, yet the url parameter is still expected
        // to be read whole.
        FlowState state = resolve("https://www.fantasyapp.example/extlink?url=https://www.fantasyapp.example/offers&fullscreen");
        assertEquals(FlowStates.WEBVIEW, state.getFlowState());
        assertEquals("https://www.fantasyapp.example/offers", state.getExtra("url"));
    }

    @Test
    public void aSignedOutUsersReferralLinkOpensReferralSignUpAndKeepsTheCode() {
        DeepLinkHandler handler = ServiceFactory.getInstance().getDeepLinkHandler();
        // The link is handed to the handler first and resolved in a second call; the referral code
        // ends up in the app's key-value storage.
        handler.handleDeeplink("https://www.fantasyapp.example/register/referral?referralCode=FRIEND7", false);
        FlowState state = handler.resolveDeeplinkFlow(false).blockingFirst();
        assertEquals(FlowStates.REGISTRATION, state.getFlowState());
        assertEquals("FRIEND7", DreamApplication.getInstance().getKeyValueStorage().getString("ref_invite_code", ""));
    }

    /** The balance push hands the payments screen the app's SHA1 key as the app state computes it from the signing certificate. */
    @Test
    public void theAccountBalancePushSendsTheAppsSha1Key() throws Exception {
        PackageInfo info = shadowOf(ApplicationProvider.getApplicationContext().getPackageManager())
                .getInternalMutablePackageInfo(ApplicationProvider.getApplicationContext().getPackageName());
        // The certificate is set both as legacy signatures and as signing info, so either
        // package-manager field the app state reads holds the same certificate.
        info.signatures = new Signature[] {new Signature(new byte[] {0x30, 0x0b, 0x11, 0x7f})};
        info.signingInfo = new SigningInfo();
        shadowOf(info.signingInfo).setSignatures(info.signatures);

        // The payload carries only its push type, which selects the balance screen here.
        FlowState state = ServiceFactory.getInstance().getDeepLinkHandler()
                .getFlowStateForObject(new JSONObject().put("pushType", "accountbalance"), true, true, false, false, false, false)
                .blockingFirst();
        assertEquals(FlowStates.MY_BALANCE, state.getFlowState());
        Map<?, ?> params = (Map<?, ?>) state.getExtra("managePaymentsParams");
        // Compared with the app state's own computation rather than a fixed digest, so the test
        // checks that the key is passed through, not how it is hashed.
        assertEquals(AppStateManagerProvider.getInstance().getAppStateManager().getAppSHA1(), params.get("SHA1Key"));
    }

    private static FlowState resolve(String url) {
        // Each call builds its own resolver and blocks for the first flow state it emits.
        return new FlowStateResolver().resolveDeepLink(url).blockingFirst();
    }
}
