/*
 * Registers three fake UPI apps with the package manager before each test and initialises the UPI
 * manager after them. One test fetches the app list and expects every installed app except BadPay,
 * in the order added. The other asks to launch an app that is not installed and expects the error
 * activity to start for a result. Both poll while idling the main looper, because the results
 * arrive asynchronously.
 */
package fonts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import androidx.test.core.app.ApplicationProvider;
import com.alralin.commons.Response;
import com.alralin.commons.upi.UpiApp;
import com.alralin.commons.upi.UpiAppsResponse;
import com.alralin.upi.UpiActivity;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The UPI apps the package manager lists, less those the server blacklists; a named app that isn't installed. */
@RunWith(RobolectricTestRunner.class)
public class UpiManagerTest {
    /**
     * A URL-safe Base64 encoding of the order JSON, passed to both calls as the request.
     */
    private static final String REQUEST = Base64.getUrlEncoder().encodeToString(("{\"merchantKey\":\"mk\",\"accountKey\":\"ak\","
            + "\"orderNumber\":\"ORD-5\",\"amount\":10.0,\"customer\":{\"id\":\"cust-apps\"}}").getBytes(StandardCharsets.UTF_8));

    private final Application app = ApplicationProvider.getApplicationContext();

    @Before
    public void installUpiApps() {
        // The fake apps are registered to answer this upi view intent.
        Intent upi = new Intent(Intent.ACTION_VIEW, Uri.parse("upi://pay?pa=xxxx&pn=xxxx&am=1&cu=INR&tn=xxxx"));
        for (String label : new String[] {"Upi App", "BadPay", "Other Pay"}) {
            ResolveInfo info = new ResolveInfo();
            info.nonLocalizedLabel = label;
            info.activityInfo = new ActivityInfo();
            // Package names are the label with spaces removed, lowercased and prefixed, so "Other
            // Pay" becomes com.otherpay, with activity com.otherpay.Pay.
            info.activityInfo.packageName = "com." + label.replace(" ", "").toLowerCase();
            info.activityInfo.name = info.activityInfo.packageName + ".Pay";
            shadowOf(app.getPackageManager()).addResolveInfoForIntent(upi, info);
        }
        UpiManager.INSTANCE.init(app);
    }

    @Test
    public void listsTheDevicesUpiAppsTheServerDoesNotBlacklist() throws InterruptedException {
        List<Response<? extends UpiAppsResponse>> events = new ArrayList<>();
        UpiManager.INSTANCE.fetchUpiApps(app, REQUEST, "sum", events::add);
        // Polls up to 500 times at 20 milliseconds each, idling the main looper so posted results
        // run; the first event is then read as Complete.
        for (int i = 0; i < 500 && events.isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        List<String> names = new ArrayList<>();
        for (UpiApp upiApp : ((Response.Complete<? extends UpiAppsResponse>) events.get(0)).getData().getApps()) {
            names.add(upiApp.getDisplayName());
        }
        assertEquals(List.of("Upi App", "Other Pay"), names);
    }

    @Test
    public void aMissingUpiAppOpensTheErrorScreen() throws InterruptedException {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The named app is not among the three installed, so the manager starts UpiActivity with
        // the error id and message checked below.
        UpiManager.INSTANCE.launchNamedUpiApp(activity, REQUEST, "sum", "Paytm", 5);
        for (int i = 0; i < 500 && shadowOf(activity).peekNextStartedActivityForResult() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        Intent started = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(UpiActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("FE007", started.getStringExtra("e_id"));
        assertTrue(started.getStringExtra("e_message").contains("not available"));
    }
}
