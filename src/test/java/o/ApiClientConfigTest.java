package o;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.app.dream11.dream11.DreamApplication;
import com.app.dream11.model.DataHolderFactory;
import com.appsflyer.AppsFlyerConversionListener;
import com.appsflyer.AppsFlyerLib;
import com.sun.net.httpserver.HttpServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import app.FeatureFlags;
import com.app.dream11.di.module.NetworkModule;
import fonts.ApiSettingsHolder;
import fonts.NetworkEvents;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import standin.rest.LocalRestServer;

/** The app's HTTP client as its start builds it (NetworkModule through o.ApiClientConfig), against the local REST stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ApiClientConfigTest {
    private static LocalRestServer api;
    private static HttpServer other;
    /**
     * Written on the HTTP server's threads and read by the test thread, hence a thread-safe list;
     * entries keep request order, so the last one is the newest.
     */
    private static final List<String> queries = new CopyOnWriteArrayList<>();

    @BeforeClass
    public static void servers() throws Exception {
        // Port 0 lets the system choose a free port, which is read back for the backend URL.
        api = LocalRestServer.start(0);
        api.setClientConfig(Map.of("appVersion", "5.22.0"));
        // Set in @BeforeClass so the property is already in place when Robolectric starts the
        // application for each test.
        System.setProperty("app.backend.url", "http://127.0.0.1:" + api.getPort());
        other = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        other.createContext("/", exchange -> {
            // String.valueOf records a request without a query as the text null rather than
            // failing.
            queries.add(String.valueOf(exchange.getRequestURI().getRawQuery()));
            byte[] body = "{}".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        other.start();
    }

    @AfterClass
    public static void stop() {
        System.clearProperty("app.backend.url");
        api.close();
        other.stop(0);
    }

    @Test
    public void getRequestsCarryTheDeviceIdAndTheAttributionAndSkipMissingProperties() throws Exception {
        DreamApplication app = DreamApplication.getInstance();
        // The start's config fetch makes the REST settings; their client is the one ApiClientConfig built.
        long end = System.currentTimeMillis() + 30_000;
        // Polls every 20 ms for up to 30 s; if the settings never appear, the next line fails on
        // null.
        while (ApiSettingsHolder.getApiSettings() == null && System.currentTimeMillis() < end) {
            Thread.sleep(20);
        }
        OkHttpClient client = (OkHttpClient) ApiSettingsHolder.getApiSettings().callFactory();
        String deviceId = app.getDeviceInfo().getDeviceId();
        // AppsFlyer's SDK gives the install's conversion data to the listener that the app's attribution tracker set.
        conversionListener().onConversionDataSuccess(new HashMap<>(Map.of("af_status", "Non-organic",
                "media_source", "google", "campaign", "ipl", "install_time", "2024-03-22 10:00:00")));
        AppsFlyerData data = null;
        // Sleeps 20 ms after each check and fails with timed out once 10 s pass without ready data
        // from the tracker.
        for (end = System.currentTimeMillis() + 10_000; data == null || !data.isReady(); Thread.sleep(20)) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            data = DataHolderFactory.getInstance().getProvider().getEventData().getAppsFlyerData();
        }
        assertTrue(data.isTrackingEnabled());
        assertEquals("ipl", data.getCampaign());
        assertEquals("google", data.getMediaSource());

        try (Response response = client.newCall(new Request.Builder()
                .url("http://127.0.0.1:" + other.getAddress().getPort() + "/check").build()).execute()) {
            assertEquals(200, response.code());
        }
        // The newest query belongs to the request just made, since the handler records it before
        // sending the response.
        String query = queries.get(queries.size() - 1);
        assertTrue(query, query.contains("deviceId=" + deviceId));
        assertTrue(query, query.contains("appsFlyerId=" + AppsFlyerLib.getInstance().getAppsFlyerUID(app)));
        // No AppsFlyer channel: its null property is left out, not sent as "null".
        assertFalse(query, query.contains("appsFlyerChannelName"));
    }

    /** The conversion listener that AppsFlyer's SDK holds, once one is set. */
    private static AppsFlyerConversionListener conversionListener() throws Exception {
        for (long end = System.currentTimeMillis() + 10_000; ; Thread.sleep(20)) {
            // Scans only the fields declared on the SDK instance's own class whose type is exactly
            // the listener interface, retrying every 20 ms for up to 10 s until one holds a
            // non-null value.
            for (Field field : AppsFlyerLib.getInstance().getClass().getDeclaredFields()) {
                if (field.getType() == AppsFlyerConversionListener.class && field.get(AppsFlyerLib.getInstance()) != null) {
                    return (AppsFlyerConversionListener) field.get(AppsFlyerLib.getInstance());
                }
            }
            assertTrue("timed out", System.currentTimeMillis() < end);
        }
    }

    @Test
    public void theTokenRefreshWaitsTheConfiguredCoolOff() {
        DreamApplication app = DreamApplication.getInstance();
        FeatureFlags.putValue("token_req_cool_off_in_millis", 1500);
        try {
            // The callbacks that NetworkModule gives the HTTP client.
            NetworkEvents.Callback callbacks = new NetworkModule.NetworkCallbackHandler(app.getDeviceInfo(),
                    new NetworkModule(app, () -> null));
            assertEquals(1500L, callbacks.getTokenReqCoolOffPeriodInMillis());
        } finally {
            // Clearing the flag in finally keeps the 1500 ms value from reaching later tests even
            // when the assertion fails.
            FeatureFlags.putValue("token_req_cool_off_in_millis", null);
        }
    }
}
