package jp.alneren;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.app.Application;
import android.net.Uri;

import androidx.test.core.app.ApplicationProvider;

import com.alneren.video.FcSdk;
import com.facebook.react.PackageList;
import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.JavaOnlyArray;
import com.facebook.react.bridge.JavaOnlyMap;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.lang.reflect.Proxy;
import java.net.MalformedURLException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Stream;

/** The video player's module as the autolinked package list gives it to React Native. */
@RunWith(RobolectricTestRunner.class)
public class FCPlayerModuleTest {
    private final List<Object> answers = new ArrayList<>();
    private final Promise promise = (Promise) Proxy.newProxyInstance(getClass().getClassLoader(),
            new Class<?>[] {Promise.class}, (p, m, a) -> answers.add(a[0]));

    @Test
    public void initializesSdkTakesConfigAndRefusesMalformedSource() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        ReactPackage videoPackage = new PackageList(null).getPackages().get(1);
        NativeModule module = videoPackage.createNativeModules(new ReactApplicationContext(app)).get(0);
        assertEquals("FCPlayerModule", module.getName());
        FCPlayerModule player = (FCPlayerModule) module;

        player.initializeVideoModule(true, promise);
        assertEquals(true, answers.get(0));
        player.setExoPlayerConfig(JavaOnlyMap.of("bandwidthFraction", 0.5));
        assertEquals(0.5f, FcSdk.getInstance().getExoPlayerConfig().getBandwidthFraction(), 0f);
        assertThrows(MalformedURLException.class, () -> player.stopPlayback(JavaOnlyMap.of("url", "no scheme"), promise));
    }

    @Test
    public void preCachesLocalVideoPastMissingOne() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        FCPlayerModule player = new FCPlayerModule(new ReactApplicationContext(app));
        player.initializeVideoModule(false, promise);
        File clip = new File(app.getFilesDir(), "clip.mp4");
        Files.write(clip.toPath(), new byte[40_000]);
        player.preCacheVideos(JavaOnlyArray.of(JavaOnlyMap.of("url", "file:///no/such/clip.mp4"),
                JavaOnlyMap.of("url", Uri.fromFile(clip).toString())));
        long cached = 0;
        for (int i = 0; i < 300 && cached < clip.length(); i++) {
            Thread.sleep(100);
            try (Stream<Path> files = Files.walk(app.getCacheDir().toPath())) {
                cached = files.filter(f -> f.toString().endsWith(".exo")).mapToLong(f -> f.toFile().length()).sum();
            }
        }
        assertEquals(clip.length(), cached);
    }
}
