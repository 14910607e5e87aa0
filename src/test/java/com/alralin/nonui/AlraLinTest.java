package com.alralin.nonui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import androidx.test.core.app.ApplicationProvider;
import com.alralin.commons.AvailabilityCode;
import com.alralin.commons.Response;
import com.alralin.commons.storage.SharedPreferencesStorage;
import com.alralin.commons.upi.UPI;
import com.alralin.commons.upi.UpiAvailability;
import fonts.UpiManager;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The Application initialises the payments SDK: UPI checks that need the application answer; wipe forgets the stored values. */
@RunWith(RobolectricTestRunner.class)
public class AlraLinTest {
    private static final String REQUEST = Base64.getUrlEncoder().encodeToString(("{\"merchantKey\":\"mk\",\"accountKey\":\"ak\","
            + "\"orderNumber\":\"ORD-1\",\"amount\":20.0,\"customer\":{\"id\":\"cust-init\",\"phone\":\"9000000001\"}}")
            .getBytes(StandardCharsets.UTF_8));

    @Test
    public void theStartedAppCanCheckPhonePe() throws InterruptedException {
        List<Response<? extends UpiAvailability>> events = new ArrayList<>();
        UpiManager.INSTANCE.checkAvailability(UPI.PHONEPE, events::add, REQUEST, "sum", null);
        for (int i = 0; i < 500 && !(events.isEmpty() ? null : events.get(events.size() - 1) instanceof Response.Complete); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        UpiAvailability availability = ((Response.Complete<? extends UpiAvailability>) events.get(events.size() - 1)).getData();
        assertEquals(AvailabilityCode.APP_NOT_INSTALLED, availability.getAvailabilityCode());
    }

    @Test
    public void wipeForgetsTheStoredValues() {
        Application app = ApplicationProvider.getApplicationContext();
        new SharedPreferencesStorage(app).set("bank-customer", "C-1");
        AlraLin.wipe(app);
        assertNull(new SharedPreferencesStorage(app).get("bank-customer"));
    }
}
