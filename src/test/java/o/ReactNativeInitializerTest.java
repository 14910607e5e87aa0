/*
 * Reads the React host from the running test application, which builds it on first access, and
 * checks the complete sets of module and view manager names that its package wrapper creates. It
 * then checks three more things: the application's host is the holder's host, React Native's
 * shared OkHttp client has a 60-second read timeout and React's cookie jar container, and a second
 * initializer call keeps the existing holder. The checks compare sets rather than lists, so they
 * do not depend on registration order.
 */
package o;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import androidx.test.core.app.ApplicationProvider;

import com.app.dream11.dream11.DreamApplication;
import com.facebook.react.ReactApplication;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.modules.network.OkHttpClientProvider;
import com.facebook.react.modules.network.ReactCookieJarContainer;

import okhttp3.OkHttpClient;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The Application's React host as it is made on first use, with the app's modules and views registered and its HTTP client for React. */
@RunWith(RobolectricTestRunner.class)
public class ReactNativeInitializerTest {
    @Test
    public void firstUseSetsTheHolderWithTheAppsPackage() {
        DreamApplication app = ApplicationProvider.getApplicationContext();
        PackageWrapper wrapper = (PackageWrapper) app.getReactNativeHost().getReactInstanceManager().getPackages()
                .stream().filter(p -> p instanceof PackageWrapper).findFirst().get();
        ReactApplicationContext context = new ReactApplicationContext(app);
        // Each module and view by the name JS asks for (picture-in-picture from API 26 on).
        assertEquals(java.util.Set.of("Dream11ReactBridge", "D11AttributionModule", "D11JSIModule", "D11MqttModule",
                "D11ApiCacheJSIModule", "D11StorageJSIModule", "ScreenOrientationModule", "PictureInPictureModule"),
                wrapper.createNativeModules(context).stream().map(m -> m.getName()).collect(java.util.stream.Collectors.toSet()));
        assertEquals(java.util.Set.of("NativeShimmerView", "NewNativeShimmerView", "CountDownTimerText", "NativeView",
                "NativeChatWindowView", "RNDDreamList", "RNDDreamListCell", "RNDDreamListConditional", "Dream11PagerAnimation",
                "PerformanceTrackerView"),
                wrapper.createViewManagers(context).stream().map(v -> v.getName()).collect(java.util.stream.Collectors.toSet()));
        assertEquals(app.getReactHolder().getReactNativeHost(), app.getReactNativeHost());
        // React Native's networking gets the app's client.
        OkHttpClient client = OkHttpClientProvider.createClient();
        // createClient builds from whatever factory is installed, so a 60 000 ms read timeout
        // shows that the app's client settings are in use.
        assertEquals(60_000, client.readTimeoutMillis());
        assertTrue(client.cookieJar() instanceof ReactCookieJarContainer);
        // Once per application.
        ReactApplication holder = app.getReactHolder();
        // init is called again on purpose, and assertSame requires the very same holder object
        // afterwards, so a second initialisation that built a new holder would fail here.
        ReactNativeInitializer.init(app);
        assertSame(holder, app.getReactHolder());
    }
}
