package jp.alneren;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.app.Application;

import androidx.test.core.app.ApplicationProvider;

import com.alneren.video.FcSdk;
import com.facebook.react.PackageList;
import com.facebook.react.bridge.JavaOnlyMap;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Proxy;
import java.net.MalformedURLException;
import java.util.ArrayList;
import java.util.List;

import o.PackageWrapper;

/** The video player's module as the autolinked package list gives it to React Native. */
@RunWith(RobolectricTestRunner.class)
public class FCPlayerModuleTest {
    private final List<Object> answers = new ArrayList<>();
    private final Promise promise = (Promise) Proxy.newProxyInstance(getClass().getClassLoader(),
            new Class<?>[] {Promise.class}, (p, m, a) -> answers.add(a[0]));

    @Test
    public void initializesSdkTakesConfigAndRefusesMalformedSource() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        PackageWrapper videoPackage = (PackageWrapper) new PackageList(null).getPackages().get(1);
        NativeModule module = videoPackage.createNativeModules(new ReactApplicationContext(app)).get(0);
        assertEquals("FCPlayerModule", module.getName());
        FCPlayerModule player = (FCPlayerModule) module;

        player.initializeVideoModule(true, promise);
        assertEquals(true, answers.get(0));
        player.setExoPlayerConfig(JavaOnlyMap.of("bandwidthFraction", 0.5));
        assertEquals(0.5f, FcSdk.getInstance().getExoPlayerConfig().getBandwidthFraction(), 0f);
        assertThrows(MalformedURLException.class, () -> player.stopPlayback(JavaOnlyMap.of("url", "no scheme"), promise));
    }
}
