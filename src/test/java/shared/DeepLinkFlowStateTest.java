package shared;

import static org.junit.Assert.assertEquals;

import com.app.dream11.chat.chatflowstates.GroupInviteFlowState;
import com.app.dream11.core.factory.ServiceFactory;
import com.app.dream11.dream11.DreamApplication;
import com.app.dream11.model.FlowState;
import com.app.dream11.utils.FlowStates;
import o.DeepLinkHandler;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Deep links read by the app's deep-link handler: the screen a link names, an unknown link, a signed-out user. */
@RunWith(RobolectricTestRunner.class)
public class DeepLinkFlowStateTest {

    @Test
    public void aGroupsLinkOpensTheInvitationOfItsGroup() {
        FlowState state = resolve("https://www.fantasyapp.example/groups?id=G42");
        assertEquals(FlowStates.GROUP_INVITE, state.getFlowState());
        assertEquals("G42", ((GroupInviteFlowState) state).getChatUrl());
    }

    @Test
    public void anUnknownOrUnreadableLinkOpensHome() {
        assertEquals(FlowStates.HOME, resolve("https://www.fantasyapp.example/no-such-screen").getFlowState());
        assertEquals(FlowStates.HOME, resolve("not a link").getFlowState());
    }

    @Test
    public void aSignedOutUsersReferralLinkOpensReferralSignUpAndKeepsTheCode() {
        DeepLinkHandler handler = ServiceFactory.getInstance().getDeepLinkHandler();
        handler.handleDeeplink("https://www.fantasyapp.example/register/referral?referralCode=FRIEND7", false);
        FlowState state = handler.resolveDeeplinkFlow(false).blockingFirst();
        assertEquals(FlowStates.REGISTRATION, state.getFlowState());
        assertEquals("FRIEND7", DreamApplication.getInstance().getKeyValueStorage().getString("ref_invite_code", ""));
    }

    private static FlowState resolve(String url) {
        return new FlowStateResolver().resolveDeepLink(url).blockingFirst();
    }
}
