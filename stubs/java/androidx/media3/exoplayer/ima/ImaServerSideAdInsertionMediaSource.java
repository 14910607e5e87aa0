/*
 * Stand-in for media3's ImaServerSideAdInsertionMediaSource (module media3-exoplayer-ima, not served for
 * this build). Server-side inserted ads need the ad server, which is not here: its ads loader only holds
 * the player, and its factory refuses each stream item (IllegalStateException), so the player reports the
 * source as unplayable.
 */
package androidx.media3.exoplayer.ima;

import android.content.Context;

import androidx.media3.common.AdViewProvider;
import androidx.media3.common.MediaItem;
import androidx.media3.common.Player;
import androidx.media3.exoplayer.drm.DrmSessionManagerProvider;
import androidx.media3.exoplayer.source.MediaSource;
import androidx.media3.exoplayer.upstream.LoadErrorHandlingPolicy;

import com.google.ads.interactivemedia.v3.api.AdErrorEvent;
import com.google.ads.interactivemedia.v3.api.AdEvent;

/**
 * The Factory passes the DRM provider, the load error policy and the supported types through to
 * the content factory, and it ignores its ads loader argument. The Builder's listener setters drop
 * their values. Media3's factory, unlike this one, builds a server-side ad insertion source for
 * each item.
 */
public final class ImaServerSideAdInsertionMediaSource {
    private ImaServerSideAdInsertionMediaSource() {
    }

    public static final class AdsLoader {
        private Player player;

        private AdsLoader() {
        }

        public void setPlayer(Player player) {
            this.player = player;
        }

        public void release() {
            player = null;
        }

        public static final class Builder {
            public Builder(Context context, AdViewProvider adViewProvider) {
            }

            public Builder setAdEventListener(AdEvent.AdEventListener adEventListener) {
                return this;
            }

            public Builder setAdErrorListener(AdErrorEvent.AdErrorListener adErrorListener) {
                return this;
            }

            public AdsLoader build() {
                return new AdsLoader();
            }
        }
    }

    public static final class Factory implements MediaSource.Factory {
        private final MediaSource.Factory contentMediaSourceFactory;

        public Factory(AdsLoader adsLoader, MediaSource.Factory contentMediaSourceFactory) {
            this.contentMediaSourceFactory = contentMediaSourceFactory;
        }

        @Override
        public MediaSource.Factory setDrmSessionManagerProvider(DrmSessionManagerProvider drmSessionManagerProvider) {
            contentMediaSourceFactory.setDrmSessionManagerProvider(drmSessionManagerProvider);
            return this;
        }

        @Override
        public MediaSource.Factory setLoadErrorHandlingPolicy(LoadErrorHandlingPolicy loadErrorHandlingPolicy) {
            contentMediaSourceFactory.setLoadErrorHandlingPolicy(loadErrorHandlingPolicy);
            return this;
        }

        @Override
        public int[] getSupportedTypes() {
            return contentMediaSourceFactory.getSupportedTypes();
        }

        @Override
        public MediaSource createMediaSource(MediaItem mediaItem) {
            throw new IllegalStateException("No ad server for " + mediaItem.localConfiguration.uri);
        }
    }
}
