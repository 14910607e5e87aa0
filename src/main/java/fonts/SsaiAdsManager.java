/*
 * Connects the IMA SDK's server-side ad stream flow to an ExoPlayer-backed player view. The
 * constructor wraps the player in a VideoStreamPlayer adapter and builds a stream display
 * container around it. It also registers overlay views as friendly obstructions, adds a metadata
 * listener, and finally creates the ads loader. requestStream sends the stream request; when the
 * ads manager loads, its stream manager reports ad events and errors back here, where they become
 * player events. The resolved stream URL reaches the caller's SsaiCallback through loadUrl. The
 * callbacks list is shared by the adapter, the metadata listener and notifyPause/notifyResume, and
 * release undoes the loader, stream manager and listener setup.
 */
package fonts;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.media3.common.AdViewProvider;
import androidx.media3.common.Metadata;
import androidx.media3.common.Player;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.extractor.metadata.emsg.EventMessage;
import androidx.media3.extractor.metadata.id3.TextInformationFrame;

import com.alneren.video.base.VideoSource;
import com.alneren.video.models.VideoType;
import com.alneren.video.players.FCBaseExoPlayerView;
import com.google.ads.interactivemedia.v3.api.AdError;
import com.google.ads.interactivemedia.v3.api.AdErrorEvent;
import com.google.ads.interactivemedia.v3.api.AdEvent;
import com.google.ads.interactivemedia.v3.api.AdsLoader;
import com.google.ads.interactivemedia.v3.api.AdsManagerLoadedEvent;
import com.google.ads.interactivemedia.v3.api.FriendlyObstruction;
import com.google.ads.interactivemedia.v3.api.FriendlyObstructionPurpose;
import com.google.ads.interactivemedia.v3.api.ImaSdkFactory;
import com.google.ads.interactivemedia.v3.api.ImaSdkSettings;
import com.google.ads.interactivemedia.v3.api.StreamDisplayContainer;
import com.google.ads.interactivemedia.v3.api.StreamManager;
import com.google.ads.interactivemedia.v3.api.StreamRequest;
import com.google.ads.interactivemedia.v3.api.player.VideoProgressUpdate;
import com.google.ads.interactivemedia.v3.api.player.VideoStreamPlayer;

import java.lang.ref.Reference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.ExceptionsKt;
import kotlin.TuplesKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;

import com.alneren.video.FcSdk;
import shared.AdEventData;
import shared.AdEventMapper;

/**
 * One instance serves as the loader's error and loaded listener and as the stream manager's event
 * and error listener, so every SDK notification for this stream funnels into the three overrides
 * below.
 */
public final class SsaiAdsManager implements AdEvent.AdEventListener, AdErrorEvent.AdErrorListener, AdsLoader.AdsLoadedListener {
    private final Context context;
    private final AdViewProvider adViewProvider;
    private final FCBaseExoPlayerView playerView;
    private final boolean live;
    /**
     * Filled and emptied only by the adapter's addCallback/removeCallback; metadata text and
     * pause/resume notifications are sent to each entry in insertion order.
     */
    private final ArrayList<VideoStreamPlayer.VideoStreamPlayerCallback> callbacks;

    private final ImaSdkFactory sdkFactory;

    private final ExoPlayer exoPlayer;
    /**
     * Assigned once in the constructor; checked for null before use elsewhere.
     */
    private StreamDisplayContainer displayContainer;
    /**
     * Nulled by release, after which requestStream skips its listener registration and request
     * steps.
     */
    private AdsLoader adsLoader;
    /**
     * Set when the ads manager loads and nulled by release.
     */
    private StreamManager streamManager;

    /**
     * Set by requestStream before buildRequest reads it, so the request always uses the latest
     * source.
     */
    private VideoSource currentSource;
    /**
     * Null until requestStream runs, so a loadUrl or onAdError arriving earlier reaches no caller.
     */
    private SsaiCallback listener;

    /**
     * Reported by isStreamActive and cleared by release.
     */
    private boolean streamActive;

    /**
     * Held so release can remove exactly the instance that was added to the player.
     */
    private Player.Listener metadataListener;

    /**
     * Static accessor that lets the anonymous adapter and metadata listener reach the shared
     * callback list.
     */
    public static final ArrayList<VideoStreamPlayer.VideoStreamPlayerCallback> getCallbacks(SsaiAdsManager manager) {
        return manager.callbacks;
    }

    public SsaiAdsManager(Context context, AdViewProvider adViewProvider, FCBaseExoPlayerView player, boolean live) {
        // Each argument is rejected up front, so a null fails here rather than deep inside SDK
        // setup.
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(adViewProvider, "adViewProvider");
        Intrinsics.checkNotNullParameter(player, "player");
        this.context = context;
      this.adViewProvider = adViewProvider;
      playerView = player;
      this.live = live;
      callbacks = new ArrayList<>();
        ImaSdkFactory instance = ImaSdkFactory.getInstance();
        Intrinsics.checkNotNullExpressionValue(instance, "getInstance()");
        sdkFactory = instance;
      // May be null; every later player call checks for that.
      exoPlayer = player.getExoPlayer();

        ImaSdkSettings settings = sdkFactory.createImaSdkSettings();
        Intrinsics.checkNotNullExpressionValue(settings, "sdkFactory.createImaSdkSettings()");
        // Settings must be complete before they are handed to createAdsLoader at the end of the
        // constructor.
        settings.setPlayerType("FCVideoPlayer");

        // The adapter is built first because the display container needs it; the ad view group
        // must be non-null or the check below throws.
        VideoStreamPlayer p = createVideoStreamPlayer();
        ViewGroup adViewGroup = adViewProvider.getAdViewGroup();
        Intrinsics.checkNotNull(adViewGroup);
        displayContainer = ImaSdkFactory.createStreamDisplayContainer(adViewGroup, p);

        // The count is read once, while the list itself is fetched again on each pass.
        int size = adViewProvider.getAdOverlayInfos().size();
        for (int i = 0; i < size; i++) {
          Object obj = this.adViewProvider.getAdOverlayInfos().get(i);
          Intrinsics.checkNotNullExpressionValue(obj, "adViewProvider.adOverlayInfos[i]");
          androidx.media3.common.AdOverlayInfo adOverlayInfo = (androidx.media3.common.AdOverlayInfo)obj;
          StreamDisplayContainer streamDisplayContainer = displayContainer;
          if (streamDisplayContainer != null) {
            // Each overlay's purpose goes through toPurpose, and a missing reason detail falls
            // back to a fixed text.
            FriendlyObstruction friendlyObstruction = sdkFactory.createFriendlyObstruction(adOverlayInfo.view,
                    toPurpose(adOverlayInfo.purpose),
                    adOverlayInfo.reasonDetail != null ? adOverlayInfo.reasonDetail : "Unknown reason");
            streamDisplayContainer.registerFriendlyObstruction(friendlyObstruction);
          }
        }
        ExoPlayer player2 = exoPlayer;
          if (player2 != null) {
            SsaiAdsManager manager = this;
              // The listener is stored as it is added so release can detach it later.
              player2.addListener(metadataListener = new Player.Listener() {
              @Override
              public void onMetadata(Metadata metadata) {
                Intrinsics.checkNotNullParameter(metadata, "metadata");

                int i = 0;
                int length = metadata.length();
                while (i < length) {
                  Metadata.Entry entry = metadata.get(i);
                  Intrinsics.checkNotNullExpressionValue(entry, "metadata[i]");
                    log(Log.INFO, "onMetadata", entry.toString());
                    if (entry instanceof TextInformationFrame) {
                    TextInformationFrame textInformationFrame = (TextInformationFrame)entry;
                    // Only user-defined TXXX ID3 frames are forwarded; their value goes unchanged
                    // to every registered callback.
                    if (Intrinsics.areEqual((Object)"TXXX", (Object)textInformationFrame.id)) {
                        Iterator iterator = getCallbacks(manager).iterator();
                      String s = textInformationFrame.value;

                      while(iterator.hasNext()) {
                        VideoStreamPlayer.VideoStreamPlayerCallback callback = (VideoStreamPlayer.VideoStreamPlayerCallback)iterator.next();
                        callback.onUserTextReceived(s);
                      }
                    }
                  } else if (entry instanceof EventMessage) {
                      byte[] messageData = ((EventMessage)entry).messageData;
                      Intrinsics.checkNotNullExpressionValue(messageData, "eventMessage.messageData");
                      // The emsg payload bytes are decoded as UTF-8 before being handed on as user
                      // text.
                      String s = new String(messageData, Charsets.UTF_8);
                      Iterator iterator = getCallbacks(manager).iterator();

                    while(iterator.hasNext()) {
                      VideoStreamPlayer.VideoStreamPlayerCallback callback = (VideoStreamPlayer.VideoStreamPlayerCallback)iterator.next();
                      callback.onUserTextReceived(s);
                    }
                  }

                  ++i;
                }
              }
            });
          }

          // The loader is created last, once the container already holds its obstructions.
          ImaSdkFactory factory = sdkFactory;
        Context loaderContext = this.context;
        StreamDisplayContainer container = displayContainer;
        Intrinsics.checkNotNull(container);
        adsLoader = factory.createAdsLoader(loaderContext, settings, container);
    }

    public static final FCBaseExoPlayerView getPlayerView(SsaiAdsManager manager) {
        return manager.playerView;
    }

    public static final ExoPlayer getExoPlayer(SsaiAdsManager manager) {
        return manager.exoPlayer;
    }

    public static final SsaiCallback getListener(SsaiAdsManager manager) {
        return manager.listener;
    }

    /**
     * Steps run in order: register the source's hidden view as an obstruction, store the callback,
     * attach this as error and loaded listener, then send the request. The callback is stored
     * before the request so that loadUrl can reach it.
     */
    public final void requestStream(VideoSource vSource, SsaiCallback callback) {
        Intrinsics.checkNotNullParameter(vSource, "vSource");
        Intrinsics.checkNotNullParameter(callback, "callback");
        currentSource = vSource;
        View view = null;
        FriendlyObstruction friendlyObstruction = null;
        Reference<?> reference = vSource != null ? vSource.getObsView() : null;
        // The obstruction step runs only when the source's view reference still holds a view.
        View sourceView = reference != null ? (View) reference.get() : null;
        if (sourceView != null) {
          ImaSdkFactory factory = sdkFactory;
          if (factory != null) {
            VideoSource source = currentSource;
            if (source != null) {
              Reference<?> sourceReference = source.getObsView();
              if (sourceReference != null) {
                view = (View) sourceReference.get();
              }
            }
            Intrinsics.checkNotNull(view);
            // Purpose 4 passes through toPurpose to NOT_VISIBLE.
            friendlyObstruction = factory.createFriendlyObstruction(view, toPurpose(4), "Hidden view");
          }
          StreamDisplayContainer container = displayContainer;
          if (container != null) {
            Intrinsics.checkNotNull(friendlyObstruction);
            container.registerFriendlyObstruction(friendlyObstruction);
          }
        }

        this.listener = callback;
        AdsLoader loader = adsLoader;
        if (loader != null) {
            loader.addAdErrorListener(this);
        }

        loader = adsLoader;
        if (loader != null) {
            loader.addAdsLoadedListener(this);
        }

        loader = adsLoader;
        if (loader != null) {
            VideoSource source = currentSource;
            Intrinsics.checkNotNull(source);
            StreamRequest streamRequest = buildRequest(source);
            // The request is sent only while a loader exists, so nothing is sent after release.
            loader.requestStream(streamRequest);
        }
    }

    /**
     * The source's path URL is passed as the asset key of a live stream request, with no API key.
     * The URL must be non-null.
     */
    private StreamRequest buildRequest(VideoSource videoSource) {
        ImaSdkFactory sdkFactory = this.sdkFactory;
        String pathUrl = videoSource.getPathUrl();
        Intrinsics.checkNotNull(pathUrl);
        StreamRequest streamRequest = sdkFactory.createLiveStreamRequest(pathUrl, null);

        Intrinsics.checkNotNullExpressionValue(streamRequest, "sdkFactory.createLiveStr\u2026istItem.assetKey!!, null)");
        // Only cust_params is copied, and only when it is a String; for ad tag params
        // {cust_params:"a=1", foo:"x"} the request gets {cust_params:"a=1"} alone.
        if (videoSource.getSsai().getAdTagParams().containsKey("cust_params")) {
            Object custParams = MapsKt.getValue(videoSource.getSsai().getAdTagParams(), "cust_params");
            if (custParams != null && custParams instanceof String) {
                Map<String, String> adTagParameters = MapsKt.mapOf(TuplesKt.to("cust_params", (String) custParams));
                streamRequest.setAdTagParameters(adTagParameters);
            }
        }

        // The chosen format is applied to the request.
        if (videoSource.getVideoType() == VideoType.HLS) {
            StreamRequest.StreamFormat format = StreamRequest.StreamFormat.HLS;
            streamRequest.setFormat(format);
        } else {
            // Every type other than HLS, including a null type, yields DASH.
            StreamRequest.StreamFormat format = StreamRequest.StreamFormat.DASH;
            streamRequest.setFormat(format);
        }

        return streamRequest;
    }

    /**
     * Builds the adapter through which the SDK drives playback and registers its own callbacks.
     */
    private VideoStreamPlayer createVideoStreamPlayer() {
        return new VideoStreamPlayer() {
          @Override
          public void loadUrl(String url, List<HashMap<String, String>> subtitles) {
              Intrinsics.checkNotNullParameter(url, "url");
              Intrinsics.checkNotNullParameter(subtitles, "subtitles");

              log(Log.INFO, "loadUrl", "");
              SsaiCallback listener = SsaiAdsManager.getListener(SsaiAdsManager.this);
              if (listener != null) {
                  listener.onStreamUrl(url);
              }
          }


          @Override
          public void pause() {
              // SDK pause and resume requests map straight onto the ExoPlayer and do nothing when
              // it is absent.
              ExoPlayer player = getExoPlayer(SsaiAdsManager.this);
              if (player != null) {
                  player.pause();
              }
          }

          @Override
          public void resume() {
              ExoPlayer player = getExoPlayer(SsaiAdsManager.this);
              if (player != null) {
                  player.play();
              }
          }

          @Override
          public void addCallback(VideoStreamPlayer.VideoStreamPlayerCallback videoStreamPlayerCallback) {
            Intrinsics.checkNotNullParameter(videoStreamPlayerCallback, "videoStreamPlayerCallback");
            // Callbacks added here receive metadata text and pause/resume notices from this class.
            getCallbacks(SsaiAdsManager.this).add(videoStreamPlayerCallback);
          }

          @Override
          public void removeCallback(VideoStreamPlayer.VideoStreamPlayerCallback videoStreamPlayerCallback) {
            Intrinsics.checkNotNullParameter(videoStreamPlayerCallback, "videoStreamPlayerCallback");
            getCallbacks(SsaiAdsManager.this).remove(videoStreamPlayerCallback);
          }

          @Override
          public void onAdBreakStarted() {
            log(Log.INFO, "onAdBreakStarted", "");
          }

          @Override
          public void onAdBreakEnded() {
              // Logs only when an ExoPlayer exists.
              if (SsaiAdsManager.getExoPlayer(SsaiAdsManager.this) != null) {
                  log(Log.INFO, "onAdBreakEnded", "");
              }
          }

          @Override
          public void onAdPeriodStarted() {
            log(Log.INFO, "onAdPeriodStarted", "");
          }

          @Override
          public void onAdPeriodEnded() {
            log(Log.INFO, "onAdPeriodEnded", "");
          }

          @Override
          public void seek(long timeMs) {
              log(Log.INFO, "seek", "");
              ExoPlayer player = getExoPlayer(SsaiAdsManager.this);
              if (player != null) {
                  // The SDK's millisecond time is passed unchanged to seekTo.
                  player.seekTo(timeMs);
              }
          }

          @Override
          public VideoProgressUpdate getContentProgress() {
              // Without a player the SDK is told time is not ready; otherwise position and
              // duration come from the player view's getters rather than from the ExoPlayer.
              if (SsaiAdsManager.getExoPlayer(SsaiAdsManager.this) == null) {
                  VideoProgressUpdate update = VideoProgressUpdate.VIDEO_TIME_NOT_READY;
                  Intrinsics.checkNotNullExpressionValue(update, "{\n                    Vi\u2026T_READY\n                }");
                  return (VideoProgressUpdate)update;
              } else {
                  long contentPosition = SsaiAdsManager.getPlayerView(SsaiAdsManager.this).getPosition();
                  long contentDuration = SsaiAdsManager.getPlayerView(SsaiAdsManager.this).getDuration();
                  return new VideoProgressUpdate(contentPosition, contentDuration);
              }
          }

          @Override
          public int getVolume() {
              // Always reports 100, whatever the player's real volume.
              return 100;
          }
        };
    }

    @Override
    public void onAdEvent(AdEvent adEvent) {
        Intrinsics.checkNotNullParameter(adEvent, "adEvent");
        int level = Log.INFO;
        log(level, "onAdEvent", "event ".concat(adEvent.toString()));

        // The mapper may return null for an event, in which case nothing is sent to the view.
        AdEventData result = AdEventMapper.map(adEvent, adViewProvider, live);
      if (result != null) {
        playerView.sendEvent(result.getEventName(), result.getProperties());
      }
    }

    @Override
    public void onAdError(AdErrorEvent adError) {
        Intrinsics.checkNotNullParameter(adError, "adError");
        AdError error = adError.getError();
        log(
                Log.INFO,
                "onAdError",
                adError + " \\n " + (error != null ? error.getMessage() : null) + "\"");
        // All three keys are always present; each is null when the event carries no error.
        Map<String, Object> errorData = new HashMap<>();
        AdError errorForCode = adError.getError();
        AdError.AdErrorCode errorCode = errorForCode != null ? errorForCode.getErrorCode() : null;
        errorData.put("errorCode", errorCode != null ? errorCode.name() : null);
      Throwable errorForMessage = adError.getError();
      errorData.put("errorMessage", errorForMessage != null ? errorForMessage.getLocalizedMessage() : null);
      AdError errorForTrace = adError.getError();
      errorData.put("stackTrace", errorForTrace != null ? ExceptionsKt.stackTraceToString((Throwable) errorForTrace) : null);
        // The view gets the error event before the caller's onStreamError runs.
        playerView.sendEvent("liveStreamAdLoadError", errorData);
      SsaiCallback currentListener = listener;
      if (currentListener != null) {
        currentListener.onStreamError();
      }
    }

    @Override
    public void onAdsManagerLoaded(AdsManagerLoadedEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        // The empty SSAILoaded event is sent before the stream manager is set up.
        playerView.sendEvent("SSAILoaded", (Map) new HashMap());
        this.streamManager = event.getStreamManager();
      if (streamManager != null) {
        // Listeners are attached before init so that events raised during initialization are not
        // missed.
        streamManager.addAdErrorListener((AdErrorEvent.AdErrorListener) this);
        streamManager.addAdEventListener((AdEvent.AdEventListener) this);
        streamManager.init();
      }
    }

    public final boolean isStreamActive() { return streamActive; }

    /**
     * The loader is released, then the stream manager destroyed, then the metadata listener
     * detached; each field is nulled so a second call skips every step.
     */
    public final void release() {
        this.streamActive = false;
        AdsLoader loader = adsLoader;
        if (loader != null) {
          loader.release();
        }
        adsLoader = null;

      if (streamManager != null) {
        this.streamManager.destroy();
      }
      this.streamManager = null;
      if (exoPlayer != null && metadataListener != null) {
        exoPlayer.removeListener(metadataListener);
      }
      metadataListener = null;
    }

    /**
     * Lets the owner report a player pause to every callback the SDK registered; notifyResume
     * below does the same for resume.
     */
    public final void notifyPause() {
        Iterator iterator = callbacks.iterator();

        while(iterator.hasNext()) {
          VideoStreamPlayer.VideoStreamPlayerCallback callback = (VideoStreamPlayer.VideoStreamPlayerCallback) iterator.next();
          callback.onPause();
        }
    }

    public final void notifyResume() {
        Iterator iterator = callbacks.iterator();

        while(iterator.hasNext()) {
          VideoStreamPlayer.VideoStreamPlayerCallback callback = (VideoStreamPlayer.VideoStreamPlayerCallback) iterator.next();
          callback.onResume();
        }        }

  public static void log(int level, String methodName, String message) {
    Intrinsics.checkNotNullParameter(methodName, "methodName");
    // The message is the method name, a space, then the text, so log(INFO, "seek", "") writes
    // "seek " under the fixed tag.
    FcSdk.getInstance().getLogger().log(level, "GoogleSSAIV3Manager", methodName + ' ' + message);
  }

  // Maps an AdOverlayInfo purpose to the matching IMA obstruction purpose.
  public static FriendlyObstructionPurpose toPurpose(int type) {
    // Traced: 1 gives VIDEO_CONTROLS, 2 gives CLOSE_AD, 3 gives OTHER, 4 gives NOT_VISIBLE, and
    // any other value gives OTHER.
    if (type != 1) {
      if (type != 2) {
        if (type != 3) {
          return type != 4 ? FriendlyObstructionPurpose.OTHER : FriendlyObstructionPurpose.NOT_VISIBLE;
        }

        return FriendlyObstructionPurpose.OTHER;
      } else {
          return FriendlyObstructionPurpose.CLOSE_AD;
      }
    } else {
        return FriendlyObstructionPurpose.VIDEO_CONTROLS;
    }
  }

    /**
     * Implemented by the caller: onStreamUrl is fed from the adapter's loadUrl, and onStreamError
     * from onAdError.
     */
    public interface SsaiCallback {
        void onStreamUrl(String url);

        void onStreamError();
    }

}
