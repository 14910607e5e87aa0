package payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import com.alralin.commons.PaymentResult;
import com.alralin.commons.Response;
import com.alralin.commons.upi.UpiApp;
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

/** Pay by UPI intent: the order comes from the local backend, the UPI app is started with its link, its answer is verified. */
@RunWith(RobolectricTestRunner.class)
public class UpiIntentPaymentHandlerTest {
    private static final String REQUEST = Base64.getUrlEncoder().encodeToString(("{\"merchantKey\":\"mk\",\"accountKey\":\"ak\","
            + "\"orderNumber\":\"ORD-7\",\"amount\":99.0,\"customer\":{\"id\":\"cust-upi\",\"phone\":\"9000000001\"},"
            + "\"postPaymentUrl\":{\"success\":\"app://paid\",\"failure\":\"app://failed\"}}").getBytes(StandardCharsets.UTF_8));

    private final List<Response<? extends PaymentResult>> events = new ArrayList<>();
    private final UpiIntentPaymentHandler<PaymentResult> handler = new UpiIntentPaymentHandler<>(events::add);

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(done.getAsBoolean());
    }

    private PaymentResult pay(Intent answer, int resultCode) throws InterruptedException {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        handler.startPayment(activity, REQUEST, "sum", new UpiApp("com.upi.app.Pay", "com.upi.app", "Upi App", null), 30);
        ShadowActivity shadow = shadowOf(activity);
        waitFor(() -> shadow.peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult started = shadow.getNextStartedActivityForResult();
        assertEquals(30, started.requestCode);
        assertEquals("com.upi.app", started.intent.getComponent().getPackageName());
        assertTrue(started.intent.getDataString().startsWith("upi://pay?pa=merchant@bank"));

        handler.onActivityResult(REQUEST, resultCode, answer);
        waitFor(() -> events.size() == 2);
        assertEquals(Response.Loading.INSTANCE, events.get(0));
        return ((Response.Complete<PaymentResult>) events.get(1)).getData();
    }

    @Test
    public void paidInTheUpiAppCompletesWithTheServersResult() throws InterruptedException {
        PaymentResult result = pay(new Intent().putExtra("response", "txnId=U1&responseCode=00&Status=SUCCESS"), Activity.RESULT_OK);
        assertEquals(Integer.valueOf(1), result.getStatus());
        assertEquals("ORD-7", result.getOrderId());
    }

    @Test
    public void cancelledInTheUpiAppIsAFailedPayment() throws InterruptedException {
        assertEquals("FAILED", pay(null, Activity.RESULT_CANCELED).getStatusName());
    }
}
