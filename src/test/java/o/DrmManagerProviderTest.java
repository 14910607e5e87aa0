/*
 * Checks that DrmManagerProvider builds one DefaultDrmSessionManager per DRM configuration and
 * reuses it while the configuration stays equal. An item without DRM gets ExoPlayer's shared
 * DRM_UNSUPPORTED manager.
 */
package o;

import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.drm.DefaultDrmSessionManager;
import com.google.android.exoplayer2.drm.DrmSessionManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The media group's DRM session manager provider on ExoPlayer 2.19.1. */
@RunWith(RobolectricTestRunner.class)
public class DrmManagerProviderTest {

    /** A DRM item gets a session manager, kept while its DRM config stays; an item without DRM gets none. */
    @Test
    public void drmItemsGetOneManagerPerConfig() {
        DrmManagerProvider provider = new DrmManagerProvider();
        DrmSessionManager manager = provider.get(item("https://license.example/a"));
        assertTrue(manager instanceof DefaultDrmSessionManager);
        // A new but equal MediaItem gets the same manager, so reuse rests on equal DRM
        // configurations and not on object identity.
        assertSame(manager, provider.get(item("https://license.example/a")));
        // Only the license URI differs here, and that alone yields a new manager.
        assertNotSame(manager, provider.get(item("https://license.example/b")));

        // An item with no DRM configuration gets the shared DRM_UNSUPPORTED instance.
        assertSame(DrmSessionManager.DRM_UNSUPPORTED, provider.get(MediaItem.fromUri("https://media.example/clear.mp4")));
    }

    private static MediaItem item(String licenseUri) {
        return new MediaItem.Builder().setUri("https://media.example/video.mpd")
                .setDrmConfiguration(new MediaItem.DrmConfiguration.Builder(C.WIDEVINE_UUID).setLicenseUri(licenseUri).build())
                .build();
    }
}
