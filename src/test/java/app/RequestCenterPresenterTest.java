/*
 * Drives the message-request presenter, built by the shared factory, against a chat SDK backed by
 * StubServer, with the chat-request flag on. inviteSignedInUser has another user create a "DM"
 * channel that names user 1001. open() starts and resumes the presenter with a sink that collects
 * view events, then sets a RequestCenterConfig whose first argument, "ChatList", comes back as the
 * payload of the tap's view event. The indicator shows a count, the bar lists invitations after
 * unSubscribeAndObserve, and the tests poll the main looper until asynchronous results land.
 * Teardown turns the flag off, signs the chat user out and restores RxJava's schedulers.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import com.app.dream11.chat.viewmodels.RequestCenterItemVM;
import com.app.dream11.social.pendingrequest.RequestComponentType;
import com.sendbird.android.SendbirdChat;
import com.sendbird.android.channel.GroupChannel;
import com.sendbird.android.internal.StubServer;
import com.sendbird.android.params.GroupChannelCreateParams;
import common.ViewEvent;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;
import o.AppFeatureHolderTest;
import o.PresenterFactory;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import shared.ErrorFeatureResponse;

/** The message-request components' presenter as the factory builds it: the indicator shows the waiting count; the list shows the chats the user is invited to; rejecting one asks the view first, and once confirmed declines it. */
@RunWith(RobolectricTestRunner.class)
public class RequestCenterPresenterTest {
    /**
     * Collects every view event; tests read index 0.
     */
    private final List<Object> events = new ArrayList<>();
    private final List<ErrorFeatureResponse> errors = new ArrayList<>();

    /**
     * Only errors are recorded; progress updates are ignored.
     */
    private final RequestCenterConfig.View view = new RequestCenterConfig.View() {
        @Override
        public void showHideProgressBar(boolean show) {
        }

        @Override
        public void showErrorMessage(ErrorFeatureResponse error) {
            errors.add(error);
        }
    };

    @Before
    public void requestsOn() {
        AppFeatureHolderTest.newPresenterFactory();
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        // FeatureFlags keeps its values beyond a single test, so the flag is set here and cleared
        // in reset.
        FeatureFlags.putValue("is_chat_request_enabled", true);
    }

    @After
    public void reset() {
        FeatureFlags.putValue("is_chat_request_enabled", false);
        // Signing out leaves the next test with no chat user, which the failed-connection case
        // relies on.
        AppFeatureHolderTest.signOutChatUser();
        RxJavaPlugins.reset();
    }

    @Test
    public void theIndicatorShowsTheWaitingCountAndATapOpensTheRequests() throws InterruptedException {
        // The signed-in user is connected first; inviteSignedInUser then connects as user 101 to
        // create the channel.
        AppFeatureHolderTest.connectSignedInChatUser();
        inviteSignedInUser("101");
        RequestCenterPresenter presenter = open(RequestComponentType.REQUEST_INDICATOR_ICON);
        RequestCenterPageVM vm = presenter.getPageVM();
        // The count arrives asynchronously, and visibility is the signal that it has been set.
        idleUntil(() -> vm.getVisibleField().get());
        // One invitation gives a count of one.
        assertEquals(Integer.valueOf(1), vm.getRequestCountField().get());

        vm.onClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, ((ViewEvent) events.get(0)).getType());
        // The payload is the first argument of the RequestCenterConfig built in open().
        assertEquals("ChatList", ((ViewEvent) events.get(0)).getPayload());
    }

    @Test
    public void aRejectionAsksTheViewFirstAndOnceConfirmedDeclinesTheInvitationAndTheCardGoes() throws InterruptedException {
        AppFeatureHolderTest.connectSignedInChatUser();
        String url = inviteSignedInUser("101");
        RequestCenterPresenter presenter = listInvitations();
        RequestCenterPageVM vm = presenter.getPageVM();
        RequestCenterItemVM item = vm.getItems().get(0);
        // The only listed item is the channel just created.
        assertEquals(url, item.getGroup().getChannelUrl());

        // The reject click only raises a view event that carries the item.
        item.getRequestRejectClick().invoke();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, ((ViewEvent) events.get(0)).getType());
        assertEquals(item, ((ViewEvent) events.get(0)).getPayload());

        // Calling rejectRequest is the step that follows the view's confirmation.
        presenter.rejectRequest(item);
        idleUntil(() -> vm.getItems().isEmpty());
        // Declining removes user 1001 from the stub server's copy of the channel.
        assertNull(StubServer.INSTANCE.channels.get(url).getMember("1001"));
        assertTrue(errors.isEmpty());
    }

    /** When chat can't be connected (no chat user signed in), the list tells its view the error. */
    @Test
    public void aFailedChatConnectionShowsTheError() throws InterruptedException {
        // connectSignedInChatUser is not called here, so the connection fails and the error
        // reaches the view asynchronously.
        RequestCenterPresenter presenter = open(RequestComponentType.REQUEST_BAR);
        presenter.unSubscribeAndObserve();
        idleUntil(() -> !errors.isEmpty());
    }

    /** The request bar's presenter once it lists the one invitation waiting. */
    private RequestCenterPresenter listInvitations() throws InterruptedException {
        RequestCenterPresenter presenter = open(RequestComponentType.REQUEST_BAR);
        presenter.unSubscribeAndObserve();
        idleUntil(() -> presenter.getPageVM().getItems().size() == 1);
        return presenter;
    }

    private RequestCenterPresenter open(RequestComponentType type) {
        RequestCenterPresenter presenter = PresenterFactory.getInstance().getRequestCenterPresenter();
        presenter.onStart();
        presenter.onResume(events::add, flowState -> { });
        presenter.setRequestData(new RequestCenterConfig("ChatList", type, true, view));
        return presenter;
    }

    /** The given user starts a one-to-one chat with the signed-in user, which invites them. */
    public static String inviteSignedInUser(String userId) throws InterruptedException {
        // The looper is drained so the connect completes before the channel is created.
        SendbirdChat.connect(userId, null, null);
        shadowOf(Looper.getMainLooper()).idle();
        GroupChannelCreateParams params = new GroupChannelCreateParams();
        params.setCustomType("DM");
        params.setUserIds(Arrays.asList("1001"));
        // A one-element array lets the callback assign the URL from inside the lambda.
        String[] url = new String[1];
        GroupChannel.createChannel(params, (channel, e) -> url[0] = channel.getUrl());
        // The callback runs asynchronously, so its URL is awaited before returning.
        idleUntil(() -> url[0] != null);
        return url[0];
    }

    private static void idleUntil(BooleanSupplier done) throws InterruptedException {
        // Runs at most 1500 rounds of draining plus a 20 ms sleep, about 30 seconds, before the
        // assertion fails.
        for (int i = 0; i < 1500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(done.getAsBoolean());
    }
}
