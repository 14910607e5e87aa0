/*
 * Builds a React host through ReactBridge with one module class and one view manager class, then
 * checks what the host's instance manager holds. The subject passed in receives the bundle file
 * the host settles on, and the test subscribes before creating the host because a PublishSubject
 * replays nothing to later subscribers. The app's own package is found by type among the manager's
 * packages and asked for its modules and view managers against a fresh context. The last package
 * in the list must be a CodePushConfig.
 */
package o;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import androidx.test.core.app.ApplicationProvider;

import com.app.dream11.react.D11MqttModuleImpl;
import com.facebook.react.ReactApplication;
import com.facebook.react.ReactInstanceManager;
import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.garmeza.react.bridge.NativeShimmerViewManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import io.reactivex.rxjava3.observers.TestObserver;
import io.reactivex.rxjava3.subjects.PublishSubject;

@RunWith(RobolectricTestRunner.class)
public class ReactBridgeTest {
    @Test
    public void reactHostRegistersTheAppsModulesAndViewManagers() {
        Application app = ApplicationProvider.getApplicationContext();
        PublishSubject<String> bundle = PublishSubject.create();
        TestObserver<String> bundleFile = bundle.test();
        ReactApplication host = ReactBridge.INSTANCE.createReactHost(app, List.of(D11MqttModuleImpl.class),
                List.of(NativeShimmerViewManager.class), "5.22.0", false, false, bundle);
        bundleFile.assertValue("assets://index.android.bundle");
        ReactInstanceManager manager = host.getReactNativeHost().getReactInstanceManager();
        List<ReactPackage> packages = manager.getPackages();
        // findFirst().get() throws NoSuchElementException if no PackageWrapper is registered, so
        // the test fails at this line in that case.
        PackageWrapper wrapper = (PackageWrapper) packages.stream().filter(p -> p instanceof PackageWrapper).findFirst().get();
        ReactApplicationContext context = new ReactApplicationContext(app);
        List<NativeModule> modules = wrapper.createNativeModules(context);
        assertEquals("D11MqttModule", modules.get(0).getName());
        assertEquals("NativeShimmerView", wrapper.createViewManagers(context).get(0).getName());
        assertTrue(packages.get(packages.size() - 1) instanceof CodePushConfig);
    }
}
