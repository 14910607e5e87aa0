package o;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import androidx.test.core.app.ApplicationProvider;

import com.app.dream11.dream11.DreamApplication;
import com.app.dream11.react.D11ReactJSIModuleImpl;
import com.app.dream11.react.D11ReactStorageJSIModuleImpl;
import com.facebook.react.ReactApplication;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.modules.network.OkHttpClientProvider;
import com.facebook.react.modules.network.ReactCookieJarContainer;
import com.garmeza.react.countdowntimer.CountDownTimerManager;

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
        assertTrue(wrapper.createNativeModules(context).stream().anyMatch(m -> m instanceof D11ReactStorageJSIModuleImpl));
        assertTrue(wrapper.createNativeModules(context).stream().anyMatch(m -> m instanceof D11ReactJSIModuleImpl));
        assertTrue(wrapper.createViewManagers(context).stream().anyMatch(v -> v instanceof CountDownTimerManager));
        assertEquals(app.getReactHolder().getReactNativeHost(), app.getReactNativeHost());
        // React Native's networking gets the app's client.
        OkHttpClient client = OkHttpClientProvider.createClient();
        assertEquals(60_000, client.readTimeoutMillis());
        assertTrue(client.cookieJar() instanceof ReactCookieJarContainer);
        // Once per application.
        ReactApplication holder = app.getReactHolder();
        ReactNativeInitializer.init(app);
        assertSame(holder, app.getReactHolder());
    }
}
