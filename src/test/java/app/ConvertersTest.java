/*
 * Checks that Converters.toVideoSource turns a React Native JavaOnlyMap of media settings,
 * together with the app's package name, into a VideoSource. One case fills in session, DRM and
 * server-side ad settings and reads each derived field back. Another passes explicit nulls, and
 * the last gives a URL with no protocol. Robolectric supplies the Android framework the conversion
 * runs against.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.alneren.video.base.VideoSource;
import com.alneren.video.models.VideoType;
import com.facebook.react.bridge.JavaOnlyMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.MalformedURLException;

/** The player module's conversion of a React Native media config into a VideoSource. */
@RunWith(RobolectricTestRunner.class)
public class ConvertersTest {

    @Test
    public void buildsSourceWithSessionDrmAndServerSideAds() throws Exception {
        // The provider is given in lower case as "widevine", yet the DRM cache key below starts
        // with "WIDEVINE", so the conversion upper-cases it.
        JavaOnlyMap config = JavaOnlyMap.of(
                "videoId", "v1",
                "url", "http://127.0.0.1/live/master.m3u8?t=1",
                "session", JavaOnlyMap.of("baseUrl", "http://127.0.0.1:9", "sessionId", "s1", "ttl", 30),
                "drm", JavaOnlyMap.of("licenceUrl", "http://127.0.0.1:9/licence", "provider", "widevine"),
                "ssai", JavaOnlyMap.of("enabled", true, "provider", "DAI",
                        "extraData", JavaOnlyMap.of("assetKey", "key1", "sdkType", "IMA_DAI_EXTENSION")));
        VideoSource source = Converters.toVideoSource(config, "com.app");
        assertEquals("v1", source.getContentId());
        // HLS is expected from the .m3u8 path even though the URL ends with the query "?t=1".
        assertEquals(VideoType.HLS, source.getVideoType());
        assertEquals(30, source.getSessionDetails().getTtl());
        assertEquals("WIDEVINEhttp://127.0.0.1:9/licence", source.getDrmDetails().cacheKey());
        // The config has no contextParams, yet app_name is filled in from the second argument.
        assertEquals("com.app", source.getContextParams().get("app_name"));
        assertEquals("v1http://127.0.0.1/live/master.m3u8key1WIDEVINEhttp://127.0.0.1:9/licences1", source.getUniqueId());
        assertTrue(source.getSsai().isSsaiUriValid());
        // The asset key from extraData ends up as a query parameter of the SSAI URI.
        assertEquals("key1", source.getSsai().getSsaiUri().getQueryParameter("assetKey"));
    }

    /** JS may send contextParams or the DAI adTagParams as null: they count as absent. */
    @Test
    public void buildsSourceWhenContextAndAdTagParamsAreNull() throws Exception {
        JavaOnlyMap config = JavaOnlyMap.of("videoId", "v1", "url", "http://127.0.0.1/live/master.m3u8", "contextParams", null,
                "ssai", JavaOnlyMap.of("enabled", true, "provider", "DAI",
                        "extraData", JavaOnlyMap.of("assetKey", "key1", "sdkType", "IMA_DAI_EXTENSION", "adTagParams", null)));
        VideoSource source = Converters.toVideoSource(config, "com.app");
        // A null contextParams still yields a map that holds app_name.
        assertEquals("com.app", source.getContextParams().get("app_name"));
        assertTrue(source.getSsai().isEnabled());
    }

    @Test(expected = MalformedURLException.class)
    public void rejectsUrlWithoutProtocol() throws Exception {
        // Only url is supplied, and the missing protocol in "clip.mp4" is what must fail.
        Converters.toVideoSource(JavaOnlyMap.of("url", "clip.mp4"), "com.app");
    }
}
