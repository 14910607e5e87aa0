/*
 * Gets the video module from the autolinked package list, or builds it directly, and checks its
 * answers through a recording Promise and its pre-caching by the bytes it leaves in the app's
 * cache. One test covers setup, player config and a rejected source. The other feeds in a list
 * with a missing file, a served clip and a local clip, then waits for the cache to hold the last
 * two.
 */
package jp.alneren;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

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
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.lang.reflect.Proxy;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.MalformedURLException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.stream.Stream;

/** The video player's module as the autolinked package list gives it to React Native. */
@RunWith(RobolectricTestRunner.class)
public class FCPlayerModuleTest {
    /**
     * Holds the first argument of each Promise call, resolve or reject alike, in call order.
     */
    private final List<Object> answers = new ArrayList<>();
    private final Promise promise = (Promise) Proxy.newProxyInstance(getClass().getClassLoader(),
            new Class<?>[] {Promise.class}, (p, m, a) -> answers.add(a[0]));

    @Test
    public void initializesSdkTakesConfigAndRefusesMalformedSource() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        // Index 1 is taken as the video package, and its first native module is cast to
        // FCPlayerModule.
        ReactPackage videoPackage = new PackageList(null).getPackages().get(1);
        NativeModule module = videoPackage.createNativeModules(new ReactApplicationContext(app)).get(0);
        assertEquals("FCPlayerModule", module.getName());
        FCPlayerModule player = (FCPlayerModule) module;

        player.initializeVideoModule(true, promise);
        assertEquals(true, answers.get(0));
        player.setExoPlayerConfig(JavaOnlyMap.of("bandwidthFraction", 0.5));
        // The map's 0.5 lands in the SDK singleton's player config as a float.
        assertEquals(0.5f, FcSdk.getInstance().getExoPlayerConfig().getBandwidthFraction(), 0f);
        player.stopPlayback(JavaOnlyMap.of("url", "no scheme"), promise);
        // A URL without a scheme makes stopPlayback reject with a MalformedURLException, recorded
        // as the second answer.
        assertTrue(answers.get(1) instanceof MalformedURLException);
    }

    @Test
    public void preCachesLocalVideoPastMissingOne() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        FCPlayerModule player = new FCPlayerModule(new ReactApplicationContext(app));
        player.initializeVideoModule(false, promise);
        File clip = new File(app.getFilesDir(), "clip.mp4");
        // These are 40,000 zero bytes, because the expected cache size counts bytes, not playable
        // media.
        Files.write(clip.toPath(), new byte[40_000]);
        // A served clip comes through the player's own transport (its user agent).
        List<String> userAgents = new CopyOnWriteArrayList<>();
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/served.mp4", exchange -> {
            userAgents.add(exchange.getRequestHeaders().getFirst("User-Agent"));
            // Exactly 1000 bytes are sent with a declared length, so the served clip adds 1000 to
            // the cache total.
            exchange.sendResponseHeaders(200, 1000);
            exchange.getResponseBody().write(new byte[1000]);
            exchange.close();
        });
        server.start();
        // The missing file comes first, so both later entries must still be cached after it fails.
        player.preCacheVideos(JavaOnlyArray.of(JavaOnlyMap.of("url", "file:///no/such/clip.mp4"),
                JavaOnlyMap.of("url", "http://127.0.0.1:" + server.getAddress().getPort() + "/served.mp4"),
                JavaOnlyMap.of("url", Uri.fromFile(clip).toString())));
        long cached = 0;
        // Polls up to 300 times at 100 ms, about 30 s, summing every .exo file under the cache
        // directory until the total reaches 40,000 + 1000 = 41,000.
        for (int i = 0; i < 300 && cached < clip.length() + 1000; i++) {
            Thread.sleep(100);
            try (Stream<Path> files = Files.walk(app.getCacheDir().toPath())) {
                cached = files.filter(f -> f.toString().endsWith(".exo")).mapToLong(f -> f.toFile().length()).sum();
            }
        }
        server.stop(0);
        assertEquals(clip.length() + 1000, cached);
        assertTrue(String.valueOf(userAgents), userAgents.get(0).startsWith("ReactNativeVideo/"));
    }
}
