/*
 * Starts the UPI screen from its own intent, with two UPI apps installed and collect switched on
 * for this file's customer. It then checks the app list, the UPI ID entry and the results handed
 * back. The @Before waits, with the same polling as the card tests, until the list holds its
 * header and both app rows, so every test begins with a filled list.
 */
package com.alralin.ui.upi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;
import com.alralin.upi.UpiActivity;
import com.app.dream11.localbackend.LocalPaymentBackend;
import com.lib.dreampay.R;
import fonts.UpiManagerTest;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.function.BooleanSupplier;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/** The UPI screen as its intent starts it, against the local payment backend: the device's UPI apps, paying by UPI ID. */
@RunWith(RobolectricTestRunner.class)
public class UPIOptionListActivityTest {
    /**
     * The request is URL-safe Base64 of its JSON; its customer id is the one collect is switched
     * on for in setup.
     */
    private static final String REQUEST = Base64.getUrlEncoder().encodeToString(("{\"merchantKey\":\"mk\",\"accountKey\":\"ak\","
            + "\"orderNumber\":\"ORD-U\",\"amount\":20.0,\"customer\":{\"id\":\"cust-upi-list\"}}").getBytes(StandardCharsets.UTF_8));

    /**
     * Set anew before each test, so no test sees another test's screen.
     */
    private UPIOptionListActivity screen;

    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 1500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(done.getAsBoolean());
    }

    @Before
    public void startWithTheDevicesUpiApps() throws InterruptedException {
        // The same apps as UpiManagerTest (its setup): the UPI manager keeps the first device list it reads.
        new UpiManagerTest().installUpiApps();
        LocalPaymentBackend.setUpiCollect("cust-upi-list", true); // the UPI ID entry shows while the server has collect on
        Application app = ApplicationProvider.getApplicationContext();
        Intent intent = UPIOptionListActivity.Companion.createIntent(app, REQUEST, "sum");
        screen = Robolectric.buildActivity(UPIOptionListActivity.class, intent).setup().get();
        // Three children are the header row plus the two installed apps. The null check covers the
        // time before the list is in the layout.
        await(() -> screen.findViewById(R.id.appList) != null && ((RecyclerView) screen.findViewById(R.id.appList)).getChildCount() == 3);
    }

    @Test
    public void listsTheUpiAppsAndHandsBackThePaymentInTheOneTapped() {
        RecyclerView apps = screen.findViewById(R.id.appList);
        // Row 0 is the plain-text header, so only rows 1 and 2 have an appName view.
        assertEquals("Pay with a UPI app", ((TextView) apps.getChildAt(0)).getText().toString());
        assertEquals("Upi App", ((TextView) apps.getChildAt(1).findViewById(R.id.appName)).getText().toString());
        assertEquals("Other Pay", ((TextView) apps.getChildAt(2).findViewById(R.id.appName)).getText().toString());

        // Tapping an app row starts the UPI activity for result with request code 957, and
        // whatever it returns becomes the screen's own result.
        apps.getChildAt(1).performClick();
        ShadowActivity.IntentForResult started = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(UpiActivity.class.getName(), started.intent.getComponent().getClassName());
        assertEquals(957, started.requestCode);
        Intent answer = new Intent().putExtra("result", "{}");
        shadowOf(screen).receiveResult(started.intent, Activity.RESULT_OK, answer);
        assertTrue(screen.isFinishing());
        assertEquals(answer, shadowOf(screen).getResultIntent());
    }

    @Test
    public void theUpiIdScreenTakesOnlyAWellFormedIdAndBackCancels() {
        // input_vpa opens the UPI ID entry; the idle lets it come up before its views are looked
        // up.
        screen.findViewById(R.id.input_vpa).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        EditText upiId = screen.findViewById(R.id.etUpiId);
        // A handle of two letters after the @ leaves the request button disabled, while
        // "user.1@abc", with three, enables it.
        upiId.setText("user@ab");
        assertFalse(screen.findViewById(R.id.request_amount_button).isEnabled());
        upiId.setText("user.1@abc");
        assertTrue(screen.findViewById(R.id.request_amount_button).isEnabled());

        screen.onBackPressed();
        // As on the card screen, back cancels with FE002 in the result text.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(screen).getResultCode());
        assertTrue(shadowOf(screen).getResultIntent().getStringExtra("result").contains("FE002"));
    }

    @Test
    public void aCollectLeftWithoutAResultCanBeStartedAgain() {
        screen.findViewById(R.id.input_vpa).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) screen.findViewById(R.id.etUpiId)).setText("user.1@abc");
        screen.findViewById(R.id.request_amount_button).performClick();
        ShadowActivity.IntentForResult collect = shadowOf(screen).getNextStartedActivityForResult();
        // The collect comes back cancelled with no data intent, and the screen must still accept a
        // second tap and start the collect again.
        shadowOf(screen).receiveResult(collect.intent, Activity.RESULT_CANCELED, null);
        screen.findViewById(R.id.request_amount_button).performClick();
        assertNotNull(shadowOf(screen).getNextStartedActivityForResult());
    }
}
