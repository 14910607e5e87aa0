/*
 * Drives the follow button's presenter, built by the shared factory, as a view would. open()
 * starts and resumes it with a sink that collects view events into events, then hands it input
 * data with an initial connection status. Each test then taps the page view model's onClick and
 * drains the main looper. Rx work on the io scheduler runs inline on the test thread, and errors
 * reach the test only through the callback's onError.
 */
package app;

import o.AppFeatureHolderTest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import com.app.dream11.core.factory.ServiceFactory;
import com.app.dream11.core.service.graphql.api.type.MyConnectionStatus;
import com.app.dream11.model.NewEvents;
import com.app.dream11.social.SocialHelper.ConnectionStatus;
import common.ViewEvent;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import o.FollowUnFollowCallback;
import o.FollowUnFollowInputData;
import o.PresenterFactory;
import o.SocialConnectionData;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import shared.ErrorFeatureResponse;

/** The follow button's presenter as the factory builds it: a blocked user's tap asks the view first; a refused follow puts the old status back and tells the caller. */
@RunWith(RobolectricTestRunner.class)
public class FollowUnFollowPresenterTest {
    /**
     * Filled by the presenter through the sink passed to onResume; tests read the first entry as a
     * ViewEvent.
     */
    private final List<Object> events = new ArrayList<>();
    /**
     * Only onError adds entries here, and the refused-follow test polls until the list is
     * non-empty.
     */
    private final List<ErrorFeatureResponse> errors = new ArrayList<>();

    private final FollowUnFollowCallback callback = new FollowUnFollowCallback() {
        @Override
        public void onConnectionStatus(MyConnectionStatus status) {
        }

        @Override
        public void onMessage(String message) {
        }

        @Override
        public void onError(ErrorFeatureResponse error) {
            errors.add(error);
        }
    };

    /**
     * newPresenterFactory runs before each test so that PresenterFactory.getInstance() can build
     * the presenter; the trampoline lets io work finish on this thread.
     */
    @Before
    public void viewEventsOnThisThread() {
        AppFeatureHolderTest.newPresenterFactory();
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
    }

    @After
    public void resetSchedulers() {
        // RxJavaPlugins is global, so the replaced io scheduler must not outlive the test.
        RxJavaPlugins.reset();
    }

    @Test
    public void aBlockedUsersTapAsksTheViewFirst() {
        FollowUnFollowPresenter presenter = open(ConnectionStatus.BOTH, "guid-asha");
        // Only the view model's status becomes BLOCK; the profile data keeps BOTH, and the last
        // assertion checks that the tap left it untouched.
        presenter.getPageVM().statusField().set(ConnectionStatus.BLOCK);
        presenter.getPageVM().onClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, ((ViewEvent) events.get(0)).getType());
        assertEquals(ConnectionStatus.BOTH, presenter.getProfileData().getSocialConnectionData().getStatus());
    }

    @Test
    public void aTapOnABlockedUserTracksUnblockClicked() {
        List<NewEvents> sent = new ArrayList<>();
        // The subscription is made before the presenter opens, so the event from the tap is
        // captured.
        ServiceFactory.getInstance().getCoreServices().getEventPublisher().events().subscribe(p -> sent.add(p.getEvent()));
        FollowUnFollowPresenter presenter = open(ConnectionStatus.BLOCK, "guid-blocked");
        presenter.getPageVM().onClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Other events may be published too, so the wanted one is found by name; get() fails the
        // test if it is absent.
        NewEvents event = sent.stream().filter(e -> "UnblockClicked".equals(e.getEventName())).findFirst().get();
        assertEquals("BLOCK", event.getPropertiesMap().get("connectionStatus"));
        // other_user_id comes from the input's 101 and is stored as a Long, slotPosition comes
        // from slot 1 as an Integer, and source comes from "chat"; assertEquals compares the boxed
        // types too.
        assertEquals(101L, event.getPropertiesMap().get("other_user_id"));
        assertEquals(1, event.getPropertiesMap().get("slotPosition"));
        assertEquals("chat", event.getPropertiesMap().get("source"));
    }

    @Test
    public void aRefusedFollowPutsTheOldStatusBackAndTellsTheCaller() throws InterruptedException {
        FollowUnFollowPresenter presenter = open(ConnectionStatus.NOT_CONNECTED, "guid-nobody");
        presenter.getPageVM().onClick();
        // The refusal arrives asynchronously, so the looper is drained repeatedly until the
        // callback reports it.
        idleUntil(() -> !errors.isEmpty());
        assertEquals(ConnectionStatus.NOT_CONNECTED, presenter.getPageVM().statusField().get());
    }

    private FollowUnFollowPresenter open(ConnectionStatus status, String guid) {
        FollowUnFollowPresenter presenter = PresenterFactory.getInstance().createFollowUnFollowPresenter();
        // onStart and onResume come before updateData, so the event sink is in place when the data
        // arrives.
        presenter.onStart();
        presenter.onResume(events::add, flowState -> { });
        presenter.updateData(new FollowUnFollowInputData(new SocialConnectionData(status, guid), "Ravi", "chat", 1, 101, null, true, callback));
        return presenter;
    }

    private static void idleUntil(BooleanSupplier done) throws InterruptedException {
        // Runs at most 1500 rounds of draining plus a 20 ms sleep, about 30 seconds, before the
        // final assertion fails.
        for (int i = 0; i < 1500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(done.getAsBoolean());
    }
}
