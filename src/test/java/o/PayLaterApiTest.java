/*
 * Checks that a pay-later availability call, once it reports completion, has released its entry in
 * the static CompositeDisposable that holds its subscriptions. The test polls the main looper
 * until the last callback event is a Response.Complete, then reads that field by reflection and
 * expects it empty.
 */
package o;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.alralin.commons.Response;

import io.reactivex.disposables.CompositeDisposable;

import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A pay-later request against the local payment backend, once answered, no longer holds its subscription. */
@RunWith(RobolectricTestRunner.class)
public class PayLaterApiTest {
    /**
     * Base64url of the JSON request; the API is handed the request in this encoded form.
     */
    private static final String REQUEST = Base64.getUrlEncoder().encodeToString(("{\"merchantKey\":\"mk\",\"accountKey\":\"ak\","
            + "\"orderNumber\":\"ORD-PL\",\"amount\":25.0,\"customer\":{\"id\":\"cust-pl\",\"phone\":\"9000000003\"}}")
            .getBytes(StandardCharsets.UTF_8));

    @Test
    public void anAnsweredRequestLeavesTheBag() throws Exception {
        List<Response<?>> events = new ArrayList<>();
        PayLaterApi.getPayLaterAvailability(REQUEST, "sum", events::add);
        // The last event is read before any idling, so the call must report at least one event
        // before it returns. The loop runs up to 1000 passes of 20 ms, about 20 seconds, and each
        // pass runs posted main-thread work.
        for (int i = 0; i < 1000 && !(events.get(events.size() - 1) instanceof Response.Complete); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // One more idle runs work posted with or after the Complete, so the size is read once it
        // has settled.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(events.get(events.size() - 1) instanceof Response.Complete);
        Field bag = PayLaterApi.class.getDeclaredField("repository");
        bag.setAccessible(true);
        assertEquals(0, ((CompositeDisposable) bag.get(null)).size());
    }
}
