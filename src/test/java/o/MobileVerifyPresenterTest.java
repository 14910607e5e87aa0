/*
 * Builds the mobile-verify presenter from the app's injector and drives it through onResume,
 * onStart and onScreenResumed. It then waits on the main looper until the presenter emits its
 * first event. One test marks the number verified in key-value storage and expects event 6 and a
 * permitted dismiss. The other leaves the number unverified and expects event 7, an error message,
 * no OTP input and a refused dismiss.
 */
package o;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.app.dream11.dream11.DreamApplication;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import common.AppController;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The mobile-verify sheet's presenter as the app's injector builds it. */
@RunWith(RobolectricTestRunner.class)
public class MobileVerifyPresenterTest {

    /**
     * A new list for each test, because JUnit creates a fresh instance per test method. The last
     * onResume callback fills it.
     */
    private final List<Integer> events = new ArrayList<>();

    private MobileVerifyPresenter resumedPresenter() throws InterruptedException {
        // Taken from the app's component, so the presenter runs with its real dependencies.
        MobileVerifyPresenter presenter = AppInjector.getComponent().getMobileVerifyBottomSheetPresenter();
        // Only the event callback records anything; the other callbacks ignore their input.
        presenter.onResume(state -> { }, vm -> { }, error -> { }, message -> { }, message -> { }, shown -> { },
                event -> events.add(((MobileVerifyEvent) event).getCode()));
        // onResume registers the callbacks first, so the event produced by these calls is
        // captured.
        presenter.onStart(null);
        presenter.onScreenResumed();
        // The loop idles the main looper and sleeps for up to 600 × 50 ms (30 s), and stops as
        // soon as any event has arrived.
        for (int i = 0; i < 600 && events.isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        return presenter;
    }

    @Test
    public void aVerifiedNumberClosesTheSheetAndKeepsTheActivity() throws InterruptedException {
        // The verified flag is stored before the presenter starts, so it reads the flag during its
        // start.
        DreamApplication.getInstance().getKeyValueStorage().putBoolean(MobileVerifyPresenter.VERIFIED_KEY, true);
        MobileVerifyPresenter presenter = resumedPresenter();
        // Exactly one event, with code 6.
        assertEquals(Collections.singletonList(6), events);
        // With the number verified, handleDismiss returns true and AppController reports the
        // number as verified.
        assertTrue(presenter.handleDismiss());
        assertTrue(AppController.isMobileVerified());
    }

    @Test
    public void aFailedOtpRequestShowsItsErrorAndTakesNoOtp() throws InterruptedException {
        // The request can't be built here (BaseRequest's ids are hidden strings, see README).
        MobileVerifyPresenter presenter = resumedPresenter();
        // Exactly one event, with code 7.
        assertEquals(Collections.singletonList(7), events);
        assertEquals("Something went wrong. Please try again.", presenter.getErrorMessage());
        assertFalse(presenter.isOtpEnabled());
        // Unlike the verified case, handleDismiss returns false here.
        assertFalse(presenter.handleDismiss());
    }
}
