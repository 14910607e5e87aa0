/*
 * Connects the IMA ads SDK to the ExoPlayer of an FCBaseExoPlayerView in one of two modes chosen
 * by the caller. initClientSide installs an ImaAdsLoader into a DefaultMediaSourceFactory for
 * locally inserted ads, while initServerSide adds an IMA server-side insertion source factory to
 * it. Both setups bind their loader to the view's ExoPlayer at once, so the player must exist
 * before either is called. This object listens for ad events and errors from the loader it builds,
 * maps each event through AdEventMapper, tracks whether a pre-roll is running and forwards the
 * results to the view's sendEvent. release tears down both loaders and clears adsSetupDone.
 */
package com.alneren.video.players.alneren.dai;

import android.content.Context;
import android.view.View;

import androidx.media3.common.AdViewProvider;
import androidx.media3.common.MediaItem;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.ima.ImaAdsLoader;
import androidx.media3.exoplayer.ima.ImaServerSideAdInsertionMediaSource;
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory;

import com.alneren.video.base.VideoSource;
import com.alneren.video.players.FCBaseExoPlayerView;
import com.google.ads.interactivemedia.v3.api.AdDisplayContainer;
import com.google.ads.interactivemedia.v3.api.AdErrorEvent;
import com.google.ads.interactivemedia.v3.api.AdEvent;
import com.google.ads.interactivemedia.v3.api.AdsLoader;
import com.google.ads.interactivemedia.v3.api.AdsManagerLoadedEvent;
import com.google.ads.interactivemedia.v3.api.FriendlyObstructionPurpose;
import com.google.ads.interactivemedia.v3.api.ImaSdkFactory;

import java.lang.ref.Reference;
import java.util.HashMap;
import java.util.Map;

import shared.AdEventData;
import shared.AdEventMapper;
import kotlin.jvm.internal.Intrinsics;
import android.util.Log;
import com.alneren.video.FcSdk;

public final class GoogleDAIExtensionManager implements AdEvent.AdEventListener, AdErrorEvent.AdErrorListener {
    public enum AdsType {
        CLIENT_SIDE,
        SERVER_SIDE
    }

    private ImaSdkFactory sdkFactory;
    private final Context context;
    private ImaAdsLoader clientSideLoader;
    private ImaServerSideAdInsertionMediaSource.Factory serverSideFactory;
    /**
     * Set only by server-side setup; it is the same factory object that was passed in, as returned
     * by its own setter.
     */
    private DefaultMediaSourceFactory ssaiMediaSourceFactory;
    private final AdViewProvider adViewProvider;
    private ImaServerSideAdInsertionMediaSource.AdsLoader serverAdsLoader;
    private final FCBaseExoPlayerView videoPlayerView;
    private final boolean debugEnabled;
    private final boolean keepAdViewVisible;
    private boolean adsSetupDone;
    /**
     * Set by an event that AdEventMapper reports as starting a pre-roll and cleared by one it
     * reports as ending it; attached to every forwarded event.
     */
    private boolean preRollActive;

    public GoogleDAIExtensionManager(
            Context context,
            AdViewProvider adViewProvider,
            FCBaseExoPlayerView videoPlayerView,
            boolean enableDebugMode,
            boolean keepVisibleDuringAd) {
        // Each of these checks throws at once if its argument is null.
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(adViewProvider, "adViewProvider");
        Intrinsics.checkNotNullParameter(videoPlayerView, "player");
        this.context = context;
        this.adViewProvider = adViewProvider;
        this.videoPlayerView = videoPlayerView;
        debugEnabled = enableDebugMode;
        keepAdViewVisible = keepVisibleDuringAd;
        ImaSdkFactory instance = ImaSdkFactory.getInstance();
        Intrinsics.checkNotNullExpressionValue(instance, "getInstance()");
        sdkFactory = instance;
    }

    public final DefaultMediaSourceFactory getMediaSourceFactory() {
        // Null until initServerSide runs; the client-side path never sets it.
        return ssaiMediaSourceFactory;
    }

    public final void initServerSide(DefaultMediaSourceFactory mediaSourceFactory) {
        Intrinsics.checkNotNullParameter(mediaSourceFactory, "mediaSourceFactory");
        setupServerSideAds(mediaSourceFactory);
        // Marked only after setup returns; if setup throws, the flag stays false.
        adsSetupDone = true;
    }

    public final void initClientSide(DefaultMediaSourceFactory mediaSourceFactory) {
        Intrinsics.checkNotNullParameter(mediaSourceFactory, "mediaSourceFactory");
        setupClientSideAds(mediaSourceFactory);
        adsSetupDone = true;
    }

    private void setupClientSideAds(DefaultMediaSourceFactory mediaSourceFactory) {
        ImaAdsLoader.Builder builder = new ImaAdsLoader.Builder(context);
        builder.setFocusSkipButtonWhenAvailable(true);
        builder.setAdEventListener(this);
        builder.setAdErrorListener(this);


        // VAST and media load timeouts and bitrate cap from the SDK configuration
        builder.setVastLoadTimeoutMs(FcSdk.getInstance().getExoPlayerConfig().getVastLoadTimeout());
        builder.setMediaLoadTimeoutMs(FcSdk.getInstance().getExoPlayerConfig().getAdMediaLoadTimeout());
        // The cast narrows the configured bit rate to int before it reaches the builder.
        builder.setMaxMediaBitrate((int) FcSdk.getInstance().getExoPlayerConfig().getMaxBitRatePreRollAds());

        clientSideLoader = builder.build();
        ImaAdsLoader imaAdsLoader = clientSideLoader;
        if (imaAdsLoader != null) {
            AdsLoader adsLoader = imaAdsLoader.getAdsLoader();
            if (adsLoader != null) {
                // Once IMA has loaded an ads manager, the view receives a CSAILoaded event with an
                // empty property map.
                adsLoader.addAdsLoadedListener(it -> onAdsLoaded(this, it));
            }
        }

        VideoSource videoSource = videoPlayerView.getVideoSource();
        Reference<View> weakView = null;
        if (videoSource != null) {
            weakView = videoSource.getObsView();
        }
        // The source's view is held through a Reference, and a missing or cleared reference skips
        // registration. Registering it as a NOT_VISIBLE friendly obstruction tells IMA not to
        // count that view against ad viewability.
        if ((weakView != null ? weakView.get() : null) != null) {
            ImaAdsLoader displayLoader = clientSideLoader;
            if (displayLoader != null) {
                AdDisplayContainer adDisplayContainer = displayLoader.getAdDisplayContainer();
                if (adDisplayContainer != null) {
                    ImaSdkFactory imaSdkFactory = sdkFactory;
                    Reference<View> obstructionRef = weakView;
                    View obstructionView = obstructionRef.get();
                    Intrinsics.checkNotNull(obstructionView);
                    adDisplayContainer.registerFriendlyObstruction(imaSdkFactory.createFriendlyObstruction(
                            obstructionView, FriendlyObstructionPurpose.NOT_VISIBLE, "Hidden view"));
                }
            }
        }

        ImaAdsLoader clientSideLoader = this.clientSideLoader;
        if (clientSideLoader != null) {
            ExoPlayer exoPlayer = videoPlayerView.getExoPlayer();
            // Throws if the view has no ExoPlayer yet; the loader is given the player here, before
            // any media built from this factory is prepared.
            Intrinsics.checkNotNull(exoPlayer);
            clientSideLoader.setPlayer(exoPlayer);
        }

        // The provider reads the clientSideLoader field each time a media item with an ads
        // configuration is built, so all such items share the one loader, while adViewProvider
        // supplies the overlay views.
        mediaSourceFactory.setLocalAdInsertionComponents(it -> createAdsLoader(this, it), adViewProvider);
    }

    private static final void onAdsLoaded(GoogleDAIExtensionManager this$0, AdsManagerLoadedEvent it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(it, "it");
        this$0.videoPlayerView.sendEvent("CSAILoaded", new HashMap<>());
    }

    private static final androidx.media3.exoplayer.source.ads.AdsLoader createAdsLoader(GoogleDAIExtensionManager this$0, MediaItem.AdsConfiguration it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(it, "it");
        return this$0.clientSideLoader;
    }

    private void setupServerSideAds(DefaultMediaSourceFactory mediaSourceFactory) {
        // Unlike the client path, the server-side loader takes adViewProvider directly rather than
        // through the media source factory.
        ImaServerSideAdInsertionMediaSource.AdsLoader.Builder serverAdsBuilder = new ImaServerSideAdInsertionMediaSource.AdsLoader.Builder(context, adViewProvider);
        serverAdsBuilder.setAdEventListener(this);
        serverAdsBuilder.setAdErrorListener(this);
        serverAdsLoader = serverAdsBuilder.build();
        VideoSource videoSource = videoPlayerView.getVideoSource();
        if (videoSource != null) {
        videoSource.getObsView();
        }
        ImaServerSideAdInsertionMediaSource.AdsLoader value = this.serverAdsLoader;
        Intrinsics.checkNotNull(value);
        // The new factory is both stored and handed to the media source factory; after this line,
        // both fields checked by isServerSideAvailable are non-null.
        this.ssaiMediaSourceFactory = mediaSourceFactory.setServerSideAdInsertionMediaSourceFactory(
                serverSideFactory = new ImaServerSideAdInsertionMediaSource.Factory(value, mediaSourceFactory));
        ImaServerSideAdInsertionMediaSource.AdsLoader serverAdsLoader = this.serverAdsLoader;
        if (serverAdsLoader != null) {
            ExoPlayer exoPlayer = videoPlayerView.getExoPlayer();
            Intrinsics.checkNotNull(exoPlayer);
            serverAdsLoader.setPlayer(exoPlayer);
        }
    }

    public final boolean isServerSideAvailable() {
        // True once initServerSide has completed the factory assignment.
        return serverSideFactory != null && ssaiMediaSourceFactory != null;
    }
    
    public final boolean isAdsSetupDone() {
        return adsSetupDone;
    }

    public final boolean isPreRollActive() {
        return preRollActive;
    }

    public final void release() {
        // The flag is cleared first; the server loader is released and dropped, and the client
        // loader is detached from the player before it is released and dropped.
        adsSetupDone = false;
        ImaServerSideAdInsertionMediaSource.AdsLoader loader = serverAdsLoader;
        if (loader != null) {
            loader.release();
        }
        serverAdsLoader = null;
        ImaAdsLoader imaLoader = clientSideLoader;
        if (imaLoader != null) {
            imaLoader.setPlayer(null);
        }
        ImaAdsLoader imaLoaderToRelease = clientSideLoader;
        if (imaLoaderToRelease != null) {
            imaLoaderToRelease.release();
        }
        clientSideLoader = null;
    }

    @Override
    public void onAdEvent(AdEvent adEvent) {
        Intrinsics.checkNotNullParameter(adEvent, "adEvent");
        logEvent(2, "onAdEvent", "event " + adEvent);
        AdEventData googleAdEventPropertySet = AdEventMapper.map(adEvent, this.adViewProvider, debugEnabled);
        // Events the mapper does not translate are logged above but never forwarded.
        if (googleAdEventPropertySet == null) return;
        // Both checks run on the same event, start before end, so the forwarded flag reflects this
        // event: a starting event carries isPreRoll true and an ending one false.
        if (AdEventMapper.startsPreRoll(googleAdEventPropertySet)) {
            this.preRollActive = true;
            // Unless the caller asked to keep it visible, the ad overlay group is hidden when a
            // pre-roll starts; nothing in this class shows it again.
            if (!this.keepAdViewVisible) {
                View adViewGroup = this.adViewProvider.getAdViewGroup();
                if (adViewGroup != null) {
                    adViewGroup.setVisibility(View.GONE);
                }
            }
        }
        if (AdEventMapper.endsPreRoll(googleAdEventPropertySet)) {
            this.preRollActive = false;
        }
        googleAdEventPropertySet.put("isPreRoll", this.preRollActive);
        this.videoPlayerView.sendEvent(googleAdEventPropertySet.getEventName(), googleAdEventPropertySet.getProperties());
    }

    @Override
    public void onAdError(AdErrorEvent adError) {
        Intrinsics.checkNotNullParameter(adError, "adError");
        Map<String, Object> eventMap = new HashMap<>();
        String str = null;
        // Each value falls back to null when the error or its code is missing, so the map always
        // holds the same three keys.
        String name = (adError.getError() == null || adError.getError().getErrorCode() == null) ? null : adError.getError().getErrorCode().name();
        eventMap.put("errorCode", name);
        Throwable error = adError.getError();
        eventMap.put("errorMessage", error == null ? null : error.getLocalizedMessage());
        Throwable traceError = adError.getError();
        if (traceError != null) {
            str = Log.getStackTraceString(traceError);
    }
        eventMap.put("stackTrace", str);
        // Both loader types register this object, so errors from client-side and server-side ads
        // alike are reported under this one event name.
        videoPlayerView.sendEvent("liveStreamAdLoadError", eventMap);
        logEvent(6, "onAdError", "add error event " + adError);
    }

    private static void logEvent(int priority, String where, String what) {
        // Every log line of this class shares this tag and the method-name and extra-string
        // layout.
        FcSdk.getInstance().getLogger().log(priority, "GoogleDAIManager ", " methodName-" + where + " extraString- " + what);
    }

}
