/*
 * Exercises the PhonePe UPI handler under Robolectric and collects every Response it reports
 * through a callback list. One test runs the availability check with no PhonePe app present and
 * expects APP_NOT_INSTALLED. The other starts a payment and waits for an activity launched for
 * result toward PhonePe's package. It then feeds back a cancelled result and expects a FAILED
 * payment.
 */
package o;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import com.alralin.commons.AvailabilityCode;
import com.alralin.commons.PaymentResult;
import com.alralin.commons.Response;
import com.alralin.commons.upi.UpiAvailability;
import com.phonepe.intent.sdk.api.PhonePe;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.function.BooleanSupplier;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/** PhonePe through its SDK (stand-in): availability without the app, and a payment the user cancels in the app. */
@RunWith(RobolectricTestRunner.class)
public class PhonePeUpiHandlerTest {
    /**
     * Base64url-encoded JSON payment request, passed to the handler in this encoded form.
     */
    private static final String REQUEST = Base64.getUrlEncoder().encodeToString(("{\"merchantKey\":\"mk\",\"accountKey\":\"ak\","
            + "\"orderNumber\":\"ORD-3\",\"amount\":20.0,\"customer\":{\"id\":\"cust-pp\",\"phone\":\"9000000003\"}}")
            .getBytes(StandardCharsets.UTF_8));

    private final List<Response<?>> events = new ArrayList<>();
    /**
     * JUnit makes a new instance for each test method, so each test gets a fresh handler and a
     * fresh event list.
     */
    private final PhonePeUpiHandler<Object> handler = new PhonePeUpiHandler<>(events::add);
    /**
     * setup() drives the activity to the resumed state, so the handler can launch intents from it.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    private Object awaitData(BooleanSupplier done) throws InterruptedException {
        // The loop runs up to 1500 passes of 20 ms, about 30 seconds, and idles the main looper on
        // each pass. The last event is then cast to Complete, which throws if the wait ended on
        // any other event.
        for (int i = 0; i < 1500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        return ((Response.Complete<?>) events.get(events.size() - 1)).getData();
    }

    @Test
    public void withoutThePhonePeAppItIsNotInstalled() throws InterruptedException {
        handler.start(activity, REQUEST, "sum");
        // Two events are awaited, the second being the Complete that carries the availability.
        UpiAvailability availability = (UpiAvailability) awaitData(() -> events.size() == 2);
        assertEquals(AvailabilityCode.APP_NOT_INSTALLED, availability.getAvailabilityCode());
    }

    @Test
    public void cancelledInPhonePeIsAFailedPayment() throws InterruptedException {
        handler.start(activity, REQUEST, "sum", 20, new ArrayList<>());
        ShadowActivity shadow = shadowOf(activity);
        // peek leaves the entry in place, so the get below can take it.
        for (int i = 0; i < 1500 && shadow.peekNextStartedActivityForResult() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        Intent started = shadow.getNextStartedActivityForResult().intent;
        assertEquals(PhonePe.PHONEPE_PACKAGE, started.getPackage());

        // Only a cancelled result code is passed back, with no data intent.
        handler.onActivityResult(REQUEST, Activity.RESULT_CANCELED, null);
        PaymentResult result = (PaymentResult) awaitData(() -> events.get(events.size() - 1) instanceof Response.Complete);
        assertEquals("FAILED", result.getStatusName());
    }
}
