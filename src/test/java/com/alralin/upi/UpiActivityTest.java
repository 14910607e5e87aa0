package com.alralin.upi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import androidx.test.core.app.ApplicationProvider;
import com.alralin.commons.upi.UpiApp;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/** The UPI screen pays by intent with the chosen UPI app against the local backend and returns the result. */
@RunWith(RobolectricTestRunner.class)
public class UpiActivityTest {
    private static final String REQUEST = Base64.getUrlEncoder().encodeToString(("{\"merchantKey\":\"mk\",\"accountKey\":\"ak\","
            + "\"orderNumber\":\"ORD-7\",\"amount\":99.0,\"customer\":{\"id\":\"cust-upi\",\"phone\":\"9000000001\"},"
            + "\"postPaymentUrl\":{\"success\":\"app://paid\",\"failure\":\"app://failed\"}}").getBytes(StandardCharsets.UTF_8));

    private static UpiActivity start() {
        Intent intent = UpiActivity.Companion.createUpiAppIntent(ApplicationProvider.getApplicationContext(), REQUEST, "sum",
                new UpiApp("com.upi.app.Pay", "com.upi.app", "Upi App", null));
        return Robolectric.buildActivity(UpiActivity.class, intent).setup().get();
    }

    private static void idleUntil(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void paidInTheUpiAppFinishesWithTheServersResult() throws InterruptedException {
        UpiActivity activity = start();
        ShadowActivity shadow = shadowOf(activity);
        idleUntil(() -> shadow.peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult started = shadow.getNextStartedActivityForResult();
        assertEquals("com.upi.app", started.intent.getComponent().getPackageName());
        assertTrue(started.intent.getDataString().startsWith("upi://pay?pa=merchant@bank"));

        shadow.receiveResult(started.intent, Activity.RESULT_OK, new Intent().putExtra("response", "txnId=U1&Status=SUCCESS"));
        idleUntil(activity::isFinishing);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        assertTrue(shadow.getResultIntent().getStringExtra("result").contains("\"statusName\":\"SUCCESS\""));
    }

    @Test
    public void backIsAPaymentTheUserCancelled() {
        UpiActivity activity = start();
        activity.onBackPressed();
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
        assertTrue(shadowOf(activity).getResultIntent().getStringExtra("result").contains("FE002"));
    }
}
