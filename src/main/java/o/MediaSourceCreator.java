/*
 * Turns a VideoSource into a Media3 MediaSource through a plain path, a client-side-ads path or a
 * server-side-ads path. load picks the path. prepareComponents fills the data source factory, URI,
 * MediaItem and MediaSource.Factory fields in that order, each step reading the one before it.
 * createMediaSource or loadSource then builds the source from those fields and reports through
 * MediaSourceCallback. In the IMA DAI core case, SsaiAdsManager is first asked for a stream URL
 * and the source is built only in its callback, while a static set of source hashes limits
 * client-side ad preloading to once per hash across all instances.
 */
package o;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import androidx.media3.common.C;
import androidx.media3.common.MediaItem;
import androidx.media3.common.util.Util;
import androidx.media3.datasource.DataSource;
import androidx.media3.exoplayer.dash.DashChunkSource;
import androidx.media3.exoplayer.dash.DashMediaSource;
import androidx.media3.exoplayer.dash.DefaultDashChunkSource;
import androidx.media3.exoplayer.hls.HlsMediaSource;
import androidx.media3.exoplayer.smoothstreaming.DefaultSsChunkSource;
import androidx.media3.exoplayer.smoothstreaming.SsChunkSource;
import androidx.media3.exoplayer.smoothstreaming.SsMediaSource;
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory;
import androidx.media3.exoplayer.source.MediaSource;
import androidx.media3.exoplayer.source.ProgressiveMediaSource;
import androidx.media3.exoplayer.upstream.DefaultLoadErrorHandlingPolicy;

import com.alneren.video.base.DAISDKType;
import com.alneren.video.base.SSAI;
import com.alneren.video.base.VideoSource;
import com.alneren.video.drm.DRMDetails;
import com.alneren.video.players.alneren.dai.GoogleDAIExtensionManager;
import com.alneren.video.FcSdk;

import fonts.SsaiAdsManager;

import java.util.HashSet;

public final class MediaSourceCreator {
    private final Context context;
    private final GoogleDAIExtensionManager daiExtensionManager;
    private final SsaiAdsManager ssaiManager;

    /**
     * Set by prepareComponents on every load and read by the later steps; a new load overwrites
     * all four, so they describe the last source prepared.
     */
    private DataSource.Factory mediaDataSourceFactory;
    private Uri uri;
    private MediaItem mediaItem;
    private MediaSource.Factory mediaSourceFactory;

    private MediaSource mediaSource;
    // Hash codes of sources whose ads have already been preloaded.
    private static final HashSet<Integer> processedSourceHashes = new HashSet<>();
    /**
     * Passed as the minimum loadable retry count to every DefaultLoadErrorHandlingPolicy built
     * here, so failed loads are retried at least 3 times before an error surfaces.
     */
    private final int loadRetryCount;

    /**
     * onLoadStart comes first, synchronously inside load; onSourceReady follows once
     * getMediaSource holds the new source, or onSourceFailed when the stream request fails.
     * Exceptions thrown while building a source are not turned into onSourceFailed.
     */
    public interface MediaSourceCallback {
        void onLoadStart();

        void onSourceReady();

        void onSourceFailed();
    }

    public MediaSourceCreator(Context context, GoogleDAIExtensionManager googleDAIExtensionManager, SsaiAdsManager googleSSAIV3Manager) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(googleDAIExtensionManager, "googleDAIExtensionManager");
        Intrinsics.checkNotNullParameter(googleSSAIV3Manager, "googleSSAIV3Manager");
        this.context = context;
        this.daiExtensionManager = googleDAIExtensionManager;
        this.ssaiManager = googleSSAIV3Manager;
        this.loadRetryCount = 3;
    }

    /**
     * Null until a load path has built a source; in the DAI core path it keeps its previous value
     * until the stream callback arrives.
     */
    public final MediaSource getMediaSource() {
        return this.mediaSource;
    }

    /**
     * No ads of either kind builds the source directly and reports ready before returning. SSAI
     * from the provider matching the SSAI tag with the IMA_DAI_CORE SDK type defers to
     * loadDaiStream. Every other ads combination, including SSAI from another provider or CSAI
     * alone, goes through loadSource.
     */
    public final void load(VideoSource videoSource, MediaSourceCallback mediaSourceCallback) {
        Intrinsics.checkNotNullParameter(videoSource, "videoSource");
        Intrinsics.checkNotNullParameter(mediaSourceCallback, "mediaSourceCallback");
        mediaSourceCallback.onLoadStart();
        if (!videoSource.getSsai().isEnabled() && !videoSource.getCsai().isEnabled()) {
            prepareComponents(videoSource);
            createMediaSource(mediaSourceCallback);
            return;
        }
        String provider = null;
        if (videoSource.getSsai().isEnabled()) {
            provider = videoSource.getSsai().getProvider();
            if (Intrinsics.areEqual(provider, SSAI.Companion.getTag()) && videoSource.getSsai().getDaiSdkType() == DAISDKType.IMA_DAI_CORE) {
                this.loadDaiStream(videoSource, mediaSourceCallback);
                return;
            }
        }

        this.loadSource(videoSource, mediaSourceCallback);
    }

    /**
     * Order matters: the data source factory must exist before createMediaSourceFactory reads it,
     * and the URI must be resolved before both the MediaItem and the factory choice, which
     * inspects the URI's last path segment.
     */
    private final void prepareComponents(VideoSource videoSource) {
        this.mediaDataSourceFactory = this.createDataSourceFactory(videoSource);
        this.uri = resolveUri(videoSource);
        Uri uri = this.uri;
        if (uri == null) {
            // throwUninitializedPropertyAccessException always throws, so the null assignment
            // after it is never reached; this guard fires only if resolveUri returns null.
            Intrinsics.throwUninitializedPropertyAccessException("uri");
            uri = null;
        }
        this.mediaItem = buildMediaItem(uri, videoSource);
        uri = this.uri;
        if (uri == null) {
            Intrinsics.throwUninitializedPropertyAccessException("uri");
            uri = null;
        }
        this.mediaSourceFactory = this.createMediaSourceFactory(uri, videoSource);
    }

    /**
     * Requires prepareComponents to have run, or the uninitialized-property checks throw before
     * any callback fires. The source is stored before onSourceReady, so a listener calling
     * getMediaSource sees it.
     */
    private final void createMediaSource(MediaSourceCallback mediaSourceCallback) {
        MediaSource.Factory factory = this.mediaSourceFactory;
        MediaItem item;
        if (factory == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mediaSourceFactory");
            factory = null;
        }

        MediaItem currentItem = this.mediaItem;
        if (currentItem == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mediaItem");
            item = null;
        } else {
            item = currentItem;
        }

        this.mediaSource = factory.createMediaSource(item);
        mediaSourceCallback.onSourceReady();
    }

    /**
     * Used for CSAI and for SSAI outside the IMA DAI core case. Both the CSAI preload and the
     * server-side setup read getDefaultMediaSourceFactory, which is non-null here because
     * createMediaSourceFactory returns a DefaultMediaSourceFactory whenever CSAI is on or SSAI
     * uses the tagged provider.
     */
    private final void loadSource(final VideoSource videoSource, final MediaSourceCallback mediaSourceCallback) {
        this.prepareComponents(videoSource);
        this.preloadDaiExtension(videoSource);
        String provider;
        if (videoSource.getSsai().isEnabled()) {
            provider = videoSource.getSsai().getProvider();
            // initServerSide receives the same factory that already wraps mediaDataSourceFactory
            // with the retry policy.
            if (Intrinsics.areEqual(provider, SSAI.Companion.getTag()) && videoSource.getSsai().getDaiSdkType() == DAISDKType.IMA_DAI_EXTENSION) {
                GoogleDAIExtensionManager manager = this.daiExtensionManager;
                DefaultMediaSourceFactory defaultFactory = this.getDefaultMediaSourceFactory();
                Intrinsics.checkNotNull(defaultFactory);
                manager.initServerSide(defaultFactory);
            }
        }

        MediaItem item;
        MediaSource source;
        // With SSAI on and a factory held by the manager, the source comes from the manager's
        // factory rather than this.mediaSourceFactory.
        if (videoSource.getSsai().isEnabled() && this.daiExtensionManager.getMediaSourceFactory() != null) {
            DefaultMediaSourceFactory daiFactory = this.daiExtensionManager.getMediaSourceFactory();
            Intrinsics.checkNotNull(daiFactory);
            MediaItem currentItem = this.mediaItem;
            if (currentItem == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mediaItem");
                item = null;
            } else {
                item = currentItem;
            }

            source = daiFactory.createMediaSource(item);
        } else {
            MediaSource.Factory factory = this.mediaSourceFactory;
            if (factory == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mediaSourceFactory");
                factory = null;
            }

            MediaItem currentItem = this.mediaItem;
            if (currentItem == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mediaItem");
                item = null;
            } else {
                item = currentItem;
            }

            source = factory.createMediaSource(item);
        }

        this.mediaSource = source;
        mediaSourceCallback.onSourceReady();
    }

    /**
     * The source is built only inside the success callback; until then getMediaSource returns the
     * earlier value.
     */
    private final void loadDaiStream(final VideoSource videoSource, final MediaSourceCallback mediaSourceCallback) {
        this.ssaiManager.requestStream(videoSource, new SsaiAdsManager.SsaiCallback() {
            @Override
            public void onStreamUrl(String daiUrl) {
                Intrinsics.checkNotNullParameter(daiUrl, "daiUrl");
                MediaSourceCreator.logEvent(4, "playUrl", "player call back " + daiUrl);
                // The query parameters are appended after a '?', so a URL u and parameters p
                // become u?p. This must run before prepareComponents, whose resolveUri reads the
                // SSAI settings to pick the URI.
                videoSource.getSsai().prepareDaiWithUrl(daiUrl + '?' + videoSource.getSsai().getQueryParams());
                MediaSourceCreator.this.prepareComponents(videoSource);
                // preloadDaiExtension acts only when CSAI is also on with a non-empty ad tag URL.
                MediaSourceCreator.this.preloadDaiExtension(videoSource);
                MediaSourceCreator.this.createMediaSource(mediaSourceCallback);
            }

            @Override
            public void onStreamError() {
                MediaSourceCreator.logEvent(4, "onAdFailed", "player call back");
                // No source is built on this path, so getMediaSource keeps its earlier value.
                mediaSourceCallback.onSourceFailed();
            }
        });
    }

    /**
     * Sets up client-side ads through initClientSide at most once per VideoSource hash for the
     * whole process, because the set is static; different sources with equal hash codes count as
     * already handled.
     */
    private final void preloadDaiExtension(VideoSource videoSource) {
        if (videoSource.getCsai().isEnabled() && !TextUtils.isEmpty((CharSequence) videoSource.getCsai().getAdTagUrl())) {
            HashSet<Integer> sourceHashes = processedSourceHashes;
            if (!sourceHashes.contains(videoSource.hashCode())) {
                // Ad load mode 3 turns preloading off.
                if (FcSdk.getInstance().getExoPlayerConfig().getAdLoadMode() == 3) {
                    return;
                }

                // The hash is recorded only after the mode check, so a source skipped under mode 3
                // is checked again on a later load.
                sourceHashes.add(videoSource.hashCode());
                GoogleDAIExtensionManager manager = this.daiExtensionManager;
                DefaultMediaSourceFactory defaultFactory = this.getDefaultMediaSourceFactory();
                Intrinsics.checkNotNull(defaultFactory);
                manager.initClientSide(defaultFactory);
            }
        }

    }

    /**
     * Prefers the SSAI URI only when SSAI is on and reports that URI valid; otherwise it parses
     * the plain URL, so SSAI with an invalid URI still plays the plain URL.
     */
    private static Uri resolveUri(VideoSource videoSource) {
        Uri resolved;
        if (videoSource.getSsai().isEnabled() && videoSource.getSsai().isSsaiUriValid()) {
            resolved = videoSource.getSsai().getSsaiUri();
        } else {
            resolved = Uri.parse(videoSource.getUrl());
            Intrinsics.checkNotNullExpressionValue(resolved, "parse(\n      videoSource.getUrl()\n    )");
        }

        return resolved;
    }

    /**
     * Returns the current factory cast to DefaultMediaSourceFactory, or null when no factory is
     * set yet or it is a DASH, SmoothStreaming, HLS or progressive factory. Callers wrap the
     * result in checkNotNull, so they rely on the default-factory choice in
     * createMediaSourceFactory.
     */
    private final DefaultMediaSourceFactory getDefaultMediaSourceFactory() {
        MediaSource.Factory factory = this.mediaSourceFactory;
        DefaultMediaSourceFactory defaultFactory = null;
        if (factory != null) {
            if (factory == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mediaSourceFactory");
                factory = null;
            }

            if (factory instanceof DefaultMediaSourceFactory) {
                MediaSource.Factory current = this.mediaSourceFactory;
                MediaSource.Factory checked = current;
                if (current == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mediaSourceFactory");
                    checked = null;
                }

                defaultFactory = (DefaultMediaSourceFactory) checked;
            }
        }

        return defaultFactory;
    }

    /**
     * The shared DataSourceFactoryProvider keeps one factory per transport and cache flag, so the
     * factory returned here may be one built for an earlier source.
     */
    private final DataSource.Factory createDataSourceFactory(VideoSource videoSource) {
        DataSource.Factory factory = FcSdk.getInstance().getDataSourceFactoryProvider().createDataSourceFactory(this.context, videoSource.getShouldCache(), videoSource.getNetworkProtocol(), videoSource.getRequestHeaders());
        Intrinsics.checkNotNullExpressionValue(factory, "getInstance().fcDataSour\u2026urce.requestHeaders\n    )");
        return factory;
    }

    /**
     * Ad tag failures are caught and printed, so a bad ad tag URL yields an item without an ads
     * configuration instead of failing the load.
     */
    private static MediaItem buildMediaItem(Uri uri, VideoSource videoSource) {
        MediaItem.Builder mediaItemBuilder = new MediaItem.Builder().setUri(uri);
        Intrinsics.checkNotNullExpressionValue(mediaItemBuilder, "Builder().setUri(uri)");
        if (videoSource.getCsai().isEnabled()) {
            try {
                mediaItemBuilder.setAdsConfiguration(new MediaItem.AdsConfiguration.Builder(Uri.parse(videoSource.getCsai().getAdTagUrl())).build());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if (videoSource.getDrmDetails() != null) {
            // Any DRM details switch the item to Widevine with the details' licence URL and
            // multi-session keys.
            MediaItem.DrmConfiguration.Builder widevineBuilder = new MediaItem.DrmConfiguration.Builder(C.WIDEVINE_UUID);
            DRMDetails drmDetails = videoSource.getDrmDetails();
            MediaItem.DrmConfiguration.Builder drmBuilder = widevineBuilder.setLicenseUri(drmDetails != null ? drmDetails.getLicenceUrl() : (String) null).setMultiSession(true);
            Intrinsics.checkNotNullExpressionValue(drmBuilder, "Builder(C.WIDEVINE_UUID)\u2026   .setMultiSession(true)");
            // The MIME type is forced to DASH here, so DRM content is handled as DASH whatever its
            // URI looks like.
            mediaItemBuilder.setDrmConfiguration(drmBuilder.build()).setMimeType("application/dash+xml");
        }

        MediaItem item = mediaItemBuilder.build();
        Intrinsics.checkNotNullExpressionValue(item, "mediaItemBuilder.build()");
        return item;
    }

    /**
     * For the ad cases the DefaultMediaSourceFactory detects the format itself and can be handed
     * to the DAI extension manager. Otherwise the format is inferred from the URI's last path
     * segment and a format-specific factory is built; every branch uses the same retry policy.
     */
    private final MediaSource.Factory createMediaSourceFactory(Uri uri, VideoSource videoSource) {
        String lastPathSegment = uri.getLastPathSegment();
        // A URI with no path segments falls back to its format query parameter.
        if (lastPathSegment == null) {
            lastPathSegment = uri.getQueryParameter("format");
        }

        // Google SSAI streams and sources with client-side ads use the default factory.
        boolean useDefaultFactory;
        if (videoSource.getSsai().isEnabled()
                && Intrinsics.areEqual(videoSource.getSsai().getProvider(), SSAI.Companion.getTag())) {
            useDefaultFactory = true;
        } else {
            useDefaultFactory = videoSource.getCsai().isEnabled();
        }

        DataSource.Factory dataSourceFactory;
        if (useDefaultFactory) {
            dataSourceFactory = this.mediaDataSourceFactory;
            if (dataSourceFactory == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mediaDataSourceFactory");
                dataSourceFactory = null;
            }

            DefaultMediaSourceFactory defaultFactory = new DefaultMediaSourceFactory(dataSourceFactory);
            defaultFactory.setLoadErrorHandlingPolicy(new DefaultLoadErrorHandlingPolicy(this.loadRetryCount));
            return defaultFactory;
        } else {
            int contentType;
            // Util.inferContentType maps the name by extension to Media3's C.CONTENT_TYPE values:
            // DASH 0, SmoothStreaming 1, HLS 2, RTSP 3, other 4. For example, a segment ending in
            // .m3u8 gives 2, while a name with no known extension gives 4 and is handled as
            // progressive.
            if (!TextUtils.isEmpty((CharSequence) lastPathSegment)) {
                Intrinsics.checkNotNull(lastPathSegment);
                contentType = Util.inferContentType(lastPathSegment);
            } else {
                // An empty or missing name gives 5, which no case matches, so it reaches the
                // default branch and throws.
                contentType = 5;
            }

            MediaSource.Factory factory;
            switch (contentType) {
                case 0: {
                    DataSource.Factory chunkDataSourceFactory = this.mediaDataSourceFactory;
                    if (chunkDataSourceFactory == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mediaDataSourceFactory");
                        chunkDataSourceFactory = null;
                    }

                    // DASH uses the same data source factory both for chunk loads and for manifest
                    // loads.
                    DashChunkSource.Factory chunkSourceFactory = new DefaultDashChunkSource.Factory(chunkDataSourceFactory);
                    dataSourceFactory = this.mediaDataSourceFactory;
                    if (dataSourceFactory == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mediaDataSourceFactory");
                        dataSourceFactory = null;
                    }

                    DashMediaSource.Factory dashFactory = new DashMediaSource.Factory(chunkSourceFactory, dataSourceFactory)
                            .setLoadErrorHandlingPolicy(new DefaultLoadErrorHandlingPolicy(this.loadRetryCount));
                    Intrinsics.checkNotNullExpressionValue(dashFactory, "Factory(\n        Default\u2026inLoadRetryCount)\n      )");
                    factory = dashFactory;
                    break;
                }
                case 1: {
                    DataSource.Factory chunkDataSourceFactory = this.mediaDataSourceFactory;
                    if (chunkDataSourceFactory == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mediaDataSourceFactory");
                        chunkDataSourceFactory = null;
                    }

                    SsChunkSource.Factory chunkSourceFactory = new DefaultSsChunkSource.Factory(chunkDataSourceFactory);
                    dataSourceFactory = this.mediaDataSourceFactory;
                    if (dataSourceFactory == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mediaDataSourceFactory");
                        dataSourceFactory = null;
                    }

                    SsMediaSource.Factory ssFactory = new SsMediaSource.Factory(chunkSourceFactory, dataSourceFactory)
                            .setLoadErrorHandlingPolicy(new DefaultLoadErrorHandlingPolicy(this.loadRetryCount));
                    Intrinsics.checkNotNullExpressionValue(ssFactory, "Factory(\n        Default\u2026inLoadRetryCount)\n      )");
                    factory = ssFactory;
                    break;
                }
                case 2: {
                    dataSourceFactory = this.mediaDataSourceFactory;
                    if (dataSourceFactory == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mediaDataSourceFactory");
                        dataSourceFactory = null;
                    }

                    // Chunkless preparation lets HLS prepare from the playlist alone when it lists
                    // enough stream information, without loading media segments first.
                    HlsMediaSource.Factory hlsFactory = new HlsMediaSource.Factory(dataSourceFactory)
                            .setAllowChunklessPreparation(true)
                            .setLoadErrorHandlingPolicy(new DefaultLoadErrorHandlingPolicy(this.loadRetryCount));
                    Intrinsics.checkNotNullExpressionValue(hlsFactory, "Factory(mediaDataSourceF\u2026LoadRetryCount)\n        )");
                    factory = hlsFactory;
                    break;
                }
                // RTSP and any unmatched value throw IllegalStateException, which load does not
                // catch, so the caller sees the exception instead of onSourceFailed.
                case 3:
                default:
                    throw new IllegalStateException("Unsupported type: " + contentType);
                case 4: {
                    dataSourceFactory = this.mediaDataSourceFactory;
                    if (dataSourceFactory == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mediaDataSourceFactory");
                        dataSourceFactory = null;
                    }

                    ProgressiveMediaSource.Factory progressiveFactory = new ProgressiveMediaSource.Factory(dataSourceFactory)
                            .setLoadErrorHandlingPolicy(new DefaultLoadErrorHandlingPolicy(this.loadRetryCount));
                    Intrinsics.checkNotNullExpressionValue(progressiveFactory, "Factory(\n        mediaDa\u2026inLoadRetryCount)\n      )");
                    factory = progressiveFactory;
                    break;
                }
            }

            return factory;
        }
    }

    /**
     * Messages go to the FcSdk logger under the SSAI tag, formatted as methodName / extraString;
     * the int is passed through untouched.
     */
    public static void logEvent(int type, String methodName, String extraString) {
        Intrinsics.checkNotNullParameter(methodName, "methodName");
        Intrinsics.checkNotNullParameter(extraString, "extraString");
        FcSdk.getInstance().getLogger().log(type, "SSAI", methodName + " / " + extraString);
    }
}
