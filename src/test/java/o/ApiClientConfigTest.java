package o;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.app.dream11.dream11.DreamApplication;
import com.sun.net.httpserver.HttpServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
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
    private static final List<String> queries = new CopyOnWriteArrayList<>();

    @BeforeClass
    public static void servers() throws Exception {
        api = LocalRestServer.start(0);
        api.setClientConfig(Map.of("appVersion", "5.22.0"));
        System.setProperty("app.backend.url", "http://127.0.0.1:" + api.getPort());
        other = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        other.createContext("/", exchange -> {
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
    public void getRequestsCarryTheDeviceIdAndSkipMissingProperties() throws Exception {
        DreamApplication app = DreamApplication.getInstance();
        // The start's config fetch makes the REST settings; their client is the one ApiClientConfig built.
        long end = System.currentTimeMillis() + 30_000;
        while (ApiSettingsHolder.getApiSettings() == null && System.currentTimeMillis() < end) {
            Thread.sleep(20);
        }
        OkHttpClient client = (OkHttpClient) ApiSettingsHolder.getApiSettings().callFactory();
        String deviceId = app.getDeviceInfo().getDeviceId();

        try (Response response = client.newCall(new Request.Builder()
                .url("http://127.0.0.1:" + other.getAddress().getPort() + "/check").build()).execute()) {
            assertEquals(200, response.code());
        }
        String query = queries.get(queries.size() - 1);
        assertTrue(query, query.contains("deviceId=" + deviceId));
        // No attribution data yet: its null properties are left out, not sent as "null".
        assertFalse(query, query.contains("appsFlyerId"));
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
            FeatureFlags.putValue("token_req_cool_off_in_millis", null);
        }
    }
}
