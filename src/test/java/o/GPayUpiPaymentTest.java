package o;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import com.alralin.commons.AvailabilityCode;
import com.alralin.commons.PaymentResult;
import com.alralin.commons.Response;
import com.alralin.commons.upi.UpiAvailability;
import com.google.android.apps.nbu.paisa.inapp.client.api.PaymentsClient;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/** Google Pay: found (or not) among the device's UPI apps, then paid through the app against the local backend. */
@RunWith(RobolectricTestRunner.class)
public class GPayUpiPaymentTest {
    private static final String REQUEST = Base64.getUrlEncoder().encodeToString(("{\"merchantKey\":\"mk\",\"accountKey\":\"ak\","
            + "\"orderNumber\":\"ORD-9\",\"amount\":49.0,\"customer\":{\"id\":\"cust-gpay\"}}").getBytes(StandardCharsets.UTF_8));

    private final List<Response<?>> events = new ArrayList<>();
    private final GPayUpiPayment<Object> payment = new GPayUpiPayment<>(events::add);
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    private Object lastData() {
        return ((Response.Complete<?>) events.get(events.size() - 1)).getData();
    }

    @Test
    public void googlePayIsAvailableOnlyWhenItHandlesUpiLinks() {
        payment.checkAvailability(activity, REQUEST, "sum");
        assertEquals(AvailabilityCode.UPI_NOT_REGISTERED, ((UpiAvailability) lastData()).getAvailabilityCode());

        ResolveInfo googlePay = new ResolveInfo();
        googlePay.activityInfo = new ActivityInfo();
        googlePay.activityInfo.packageName = PaymentsClient.GOOGLE_PAY_PACKAGE;
        googlePay.activityInfo.name = "GooglePayActivity";
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("upi://pay")), googlePay);
        payment.checkAvailability(activity, REQUEST, "sum");
        assertTrue(((UpiAvailability) lastData()).isAvailable());
    }

    @Test
    public void paidInGooglePayCompletesWithTheServersResult() throws InterruptedException {
        payment.pay(activity, REQUEST, "sum", 10, new ArrayList<>());
        ShadowActivity shadow = shadowOf(activity);
        for (int i = 0; i < 500 && shadow.peekNextStartedActivityForResult() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        Intent started = shadow.getNextStartedActivityForResult().intent;
        assertEquals(PaymentsClient.GOOGLE_PAY_PACKAGE, started.getPackage());
        assertTrue(started.getStringExtra("paymentRequest").contains("\"totalPrice\":\"49.0\""));

        payment.onResult(REQUEST, Activity.RESULT_OK, new Intent().putExtra("response", "Status=SUCCESS"));
        for (int i = 0; i < 500 && !(events.get(events.size() - 1) instanceof Response.Complete); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertEquals("SUCCESS", ((PaymentResult) lastData()).getStatusName());
    }
}
