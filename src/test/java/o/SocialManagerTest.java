/*
 * Calls the social manager from the service factory against a backend and blocks on each result
 * with a 20-second timeout, so a silent backend fails the test instead of hanging it. Feature
 * updates are subscribed to before the toggles, so the updates those toggles cause are recorded.
 * Refused calls are checked through their error: a GraphQLError with status 404 for an unknown
 * user or invite code, and an ErrorModel for a toggle from the block state. Neither refused call
 * may produce a feature update.
 */
package o;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.FeatureFlags;
import com.app.dream11.core.event.EventType;
import com.app.dream11.core.factory.ServiceFactory;
import com.app.dream11.core.service.graphql.api.type.MyConnectionStatus;
import com.app.dream11.model.ErrorModel;
import com.app.dream11.model.FeatureUpdate;
import com.app.dream11.social.SocialHelper.ConnectionStatus;
import com.garmeza.infra.graphql.models.GraphQLError;
import io.reactivex.observers.TestObserver;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The app's social feature against the local backend: follow toggling, block, refused calls, contest invites; its server switches. */
@RunWith(RobolectricTestRunner.class)
public class SocialManagerTest {

    @Test
    public void followThenUnfollowTogglesTheConnectionAndTellsTheApp() {
        SocialManager social = ServiceFactory.getInstance().getSocialManager();
        TestObserver<FeatureUpdate> updates = social.subscribeFeatureUpdate().test();

        // The status passed in and the status returned differ: FOLLOW leads to BOTH here, and BOTH
        // leads back to FOLLOW below.
        assertEquals(MyConnectionStatus.BOTH,
                social.toggleFollow(ConnectionStatus.FOLLOW, "guid-asha").timeout(20, TimeUnit.SECONDS).blockingFirst().getStatus());
        assertEquals(MyConnectionStatus.FOLLOW,
                social.toggleFollow(ConnectionStatus.BOTH, "guid-asha").timeout(20, TimeUnit.SECONDS).blockingFirst().getStatus());
        // values().get(1) requires at least two recorded updates, and only the event type of the
        // second one is checked.
        assertEquals(EventType.RELATIONSHIP_STATUS_CHANGED, updates.values().get(1).getEventType());
    }

    @Test
    public void blockThenUnblockChangesTheConnection() {
        SocialManager social = ServiceFactory.getInstance().getSocialManager();
        // blockUser returns its status nested under getBlockV2(), while unblockUser returns it
        // directly.
        assertEquals(MyConnectionStatus.BLOCK,
                social.blockUser(101, "guid-ravi").timeout(20, TimeUnit.SECONDS).blockingFirst().getBlockV2().getStatus());
        assertEquals(MyConnectionStatus.NOT_CONNECTED,
                social.unblockUser(101, "guid-ravi").timeout(20, TimeUnit.SECONDS).blockingFirst().getStatus());
    }

    @Test
    public void aRefusedOrImpossibleToggleFailsWithoutAnUpdate() throws InterruptedException {
        SocialManager social = ServiceFactory.getInstance().getSocialManager();
        TestObserver<FeatureUpdate> updates = social.subscribeFeatureUpdate().test();

        TestObserver<SocialResult> unknown = social.toggleFollow(ConnectionStatus.NOT_CONNECTED, "guid-nobody").test();
        // await returns true only if a terminal event arrived within 20 seconds; once it has,
        // errors().get(0) is the failure.
        assertTrue(unknown.await(20, TimeUnit.SECONDS));
        assertEquals(404, ((GraphQLError) unknown.errors().get(0)).getStatus());
        // This toggle is not awaited, and assertError checks only what has arrived so far, so the
        // call must fail before test() returns.
        social.toggleFollow(ConnectionStatus.BLOCK, "guid-ravi").test().assertError(ErrorModel.class);
        // assertNoValues holds only if neither of the failed calls emitted a feature update.
        updates.assertNoValues();
    }

    /** Groups are invited to a contest by its invite code; a code that no contest has is refused. */
    @Test
    public void anInviteWithACodeNoContestHasIsRefused() throws InterruptedException {
        SocialManager social = ServiceFactory.getInstance().getSocialManager();
        assertTrue(social.getInviteCode(java.util.List.of("group-1"), "1PL2GPQ", "cricket")
                .timeout(20, TimeUnit.SECONDS).blockingFirst().endsWith(" groups invited to 1PL2GPQ"));
        TestObserver<String> unknown = social.getInviteCode(java.util.List.of("group-1"), "NOCODE", "cricket").test();
        assertTrue(unknown.await(20, TimeUnit.SECONDS));
        assertEquals(404, ((GraphQLError) unknown.errors().get(0)).getStatus());
    }

    /** The group chat's switches are the server's feature flags, the ones the chat feature connects on. */
    @Test
    public void groupChatIsOnWithTheServerFlagsTheChatFeatureConnectsOn() {
        FeatureFlags.putValue("is_group_chat_enabled", true);
        FeatureFlags.putValue("can_sendbird_SDKInitialised", true);
        // The flags are set before the check and reset to false in finally, so later tests see
        // both switches off even when the assertion fails.
        try {
            assertTrue(ServiceFactory.getInstance().getSocialManager().isGroupChatEnabled());
        } finally {
            FeatureFlags.putValue("is_group_chat_enabled", false);
            FeatureFlags.putValue("can_sendbird_SDKInitialised", false);
        }
    }
}
