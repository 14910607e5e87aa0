/*
 * Converts between React Native bridge values and the video SDK's model objects. toWritableMap and
 * toWritableArray call each other recursively to turn plain Java maps and lists into bridge maps
 * and arrays, dropping any value whose type they do not handle. toExoPlayerConfig and
 * toVideoSource go the other way: they read optional keys from a ReadableMap and set only the keys
 * that are present on a newly constructed SDK object, so absent keys keep that object's defaults.
 * All methods are static and share no state.
 */
package app;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableArray;
import com.facebook.react.bridge.WritableMap;
import com.alneren.video.FcSdk;
import com.alneren.video.base.DAISDKType;
import com.alneren.video.base.ExoPlayerConfig;
import com.alneren.video.base.SSAI;
import com.alneren.video.base.VideoSource;
import com.alneren.video.csl.SessionDetails;
import com.alneren.video.drm.DRMDetails;
import com.alneren.video.drm.DRMProvider;
import com.alneren.video.models.PlayerType;
import com.alneren.video.models.VideoType;

import java.net.MalformedURLException;
import java.net.URI;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class Converters {
    /**
     * Each entry is dispatched on its runtime type. Null values and unlisted types such as Float
     * or Short are skipped, so the key is missing from the result rather than set to null. Nested
     * maps are cast unchecked to Map<String, Object>, so non-String keys in a nested map would
     * fail with a ClassCastException when the loop reads them.
     */
    public static WritableMap toWritableMap(Map<String, Object> map) {
        WritableMap writableMap = Arguments.createMap();

        for (String key : map.keySet()) {
            Object value = map.get(key);

            if (value instanceof String) {
                writableMap.putString(key, (String) value);
            } else if (value instanceof Integer) {
                writableMap.putInt(key, (Integer) value);
            } else if (value instanceof Long) {
                // The Long is narrowed with intValue, so values outside int range wrap:
                // 3_000_000_000L becomes -1_294_967_296.
                writableMap.putInt(key, ((Long) value).intValue());
            } else if (value instanceof Boolean) {
                writableMap.putBoolean(key, (Boolean) value);
            } else if (value instanceof Double) {
                writableMap.putDouble(key, (Double) value);
            } else if (value instanceof URI) {
                writableMap.putString(key, value.toString());
            } else if(value instanceof List) {
                // Lists go through toWritableArray, which recurses back into toWritableMap for any
                // maps inside them.
                writableMap.putArray(key, toWritableArray((List<?>) value));
            } else if (value instanceof Map) {
                writableMap.putMap(key, toWritableMap((Map<String, Object>) value));
            }
        }
        return writableMap;
    }

    /**
     * Unlike toWritableMap, this method widens Float to double but has no branch for Long or
     * nested List, so those items are dropped. Skipped items close up the array rather than
     * leaving gaps: ["a", 5L, "b"] becomes ["a", "b"], and "b" moves from index 2 to index 1.
     */
    public static WritableArray toWritableArray(List<?> list) {
        WritableArray writableArray = Arguments.createArray();

        for (Object item : list) {
            if (item instanceof String) {
                writableArray.pushString((String) item);
            } else if (item instanceof Integer) {
                writableArray.pushInt((Integer) item);
            } else if (item instanceof Boolean) {
                writableArray.pushBoolean((Boolean) item);
            } else if (item instanceof Double) {
                writableArray.pushDouble((Double) item);
            } else if (item instanceof Float) {
                writableArray.pushDouble((Float) item);
            } else if (item instanceof URI) {
                writableArray.pushString(item.toString());
            } else if(item instanceof Map) {
                writableArray.pushMap(toWritableMap((Map<String, Object>) item));
            }
        }
        return writableArray;
    }

    public static ExoPlayerConfig toExoPlayerConfig(ReadableMap exoPlayerConfig) {
        // Starts from the config's own defaults; each key present in the input overrides one
        // setting.
        ExoPlayerConfig playerConfig = new ExoPlayerConfig();
        // One try block covers every key. If a getter throws, for example because a key holds the
        // wrong type, the keys after it are not applied. The partly filled config is still
        // returned, and the error is printed and logged at level 4.
        try {
            if (exoPlayerConfig.hasKey("configId"))
                playerConfig.setConfigId(exoPlayerConfig.getString("configId"));
            if (exoPlayerConfig.hasKey("initialMaxBitRate4G"))
                playerConfig.setInitialMaxBitRate4G(exoPlayerConfig.getInt("initialMaxBitRate4G"));
            if (exoPlayerConfig.hasKey("initialMaxBitRateWIFI"))
                playerConfig.setInitialMaxBitRateWifi(exoPlayerConfig.getInt("initialMaxBitRateWIFI"));
            if (exoPlayerConfig.hasKey("initialBitRateReels"))
                playerConfig.setInitialBitRateReels(exoPlayerConfig.getInt("initialBitRateReels"));
            if (exoPlayerConfig.hasKey("maxBitRatePreRollAds"))
                playerConfig.setMaxBitRatePreRollAds(exoPlayerConfig.getInt("maxBitRatePreRollAds"));
            if (exoPlayerConfig.hasKey("vastLoadTimeout"))
                playerConfig.setVastLoadTimeout(exoPlayerConfig.getInt("vastLoadTimeout"));
            if (exoPlayerConfig.hasKey("adMediaLoadTimeout"))
                playerConfig.setAdMediaLoadTimeout(exoPlayerConfig.getInt("adMediaLoadTimeout"));
            if (exoPlayerConfig.hasKey("minOffsetToLiveEdge")) {
                playerConfig.setMinOffsetToLiveEdge(exoPlayerConfig.getInt("minOffsetToLiveEdge"));
            }
            if (exoPlayerConfig.hasKey("maxOffsetToLiveEdge")) {
                playerConfig.setMaxOffsetToLiveEdge(exoPlayerConfig.getInt("maxOffsetToLiveEdge"));
            }
            if (exoPlayerConfig.hasKey("minBufferMs")) {
                playerConfig.setMinBufferMs(exoPlayerConfig.getInt("minBufferMs"));
            }
            if (exoPlayerConfig.hasKey("maxBufferMs")) {
                playerConfig.setMaxBufferMs(exoPlayerConfig.getInt("maxBufferMs"));
            }
            if (exoPlayerConfig.hasKey("bufferForPlaybackMs")) {
                playerConfig.setBufferForPlaybackMs(exoPlayerConfig.getInt("bufferForPlaybackMs"));
            }
            if (exoPlayerConfig.hasKey("bufferForPlaybackAfterRebufferMs")) {
                playerConfig.setBufferForPlaybackAfterRebufferMs(exoPlayerConfig.getInt("bufferForPlaybackAfterRebufferMs"));
            }
            if (exoPlayerConfig.hasKey("targetBufferBytes")) {
                playerConfig.setTargetBufferBytes(exoPlayerConfig.getInt("targetBufferBytes"));
            }
            if (exoPlayerConfig.hasKey("minDurationForQualityIncreaseMs")) {
                playerConfig.setMinDurationForQualityIncreaseMs(exoPlayerConfig.getInt("minDurationForQualityIncreaseMs"));
            }
            if (exoPlayerConfig.hasKey("maxDurationForQualityDecreaseMs")) {
                playerConfig.setMaxDurationForQualityDecreaseMs(exoPlayerConfig.getInt("maxDurationForQualityDecreaseMs"));
            }
            if (exoPlayerConfig.hasKey("minDurationToRetainAfterDiscardMs")) {
                playerConfig.setMinDurationToRetainAfterDiscardMs(exoPlayerConfig.getInt("minDurationToRetainAfterDiscardMs"));
            }
            // A fraction of exactly 0 counts as unset, so the default fraction is kept. The double
            // is narrowed to float for the setter.
            if (exoPlayerConfig.hasKey("bandwidthFraction") && exoPlayerConfig.getDouble("bandwidthFraction") != 0) {
                playerConfig.setBandwidthFraction((float) exoPlayerConfig.getDouble("bandwidthFraction"));
            }
            if (exoPlayerConfig.hasKey("bufferedFractionToLiveEdgeForQualityIncrease") && exoPlayerConfig.getDouble("bufferedFractionToLiveEdgeForQualityIncrease") != 0) {
                playerConfig.setBufferedFractionToLiveEdgeForQualityIncrease((float) exoPlayerConfig.getDouble("bufferedFractionToLiveEdgeForQualityIncrease"));
            }
        }catch (Exception e){
            e.printStackTrace();
            FcSdk.getInstance().getLogger().log(4, "Converters", e.getMessage());
        }
        return playerConfig;
    }

    /**
     * The method builds a playback source from the JS description. The video type is derived after
     * the url is read. SSAI is reset before it is conditionally enabled. The app name is written
     * into the context params last.
     */
    public static VideoSource toVideoSource(ReadableMap videoSource, String appName) throws MalformedURLException {
        VideoSource playerSource = new VideoSource();
        if (videoSource.hasKey("videoId")) {
            playerSource.setContentId(videoSource.getString("videoId"));
        }
        // The null check avoids calling toHashMap on a null map when JS sends contextParams: null.
        if (videoSource.hasKey("contextParams") && !videoSource.isNull("contextParams")) {
            playerSource.setContextParams((videoSource.getMap("contextParams")).toHashMap());
        }
        if (videoSource.hasKey("title")) {
            playerSource.setTitle(videoSource.getString("title"));
        }
        if (videoSource.hasKey("description")) {
            playerSource.setDescription(videoSource.getString("description"));
        }
        if (videoSource.hasKey("posterUrl")) {
            playerSource.setPosterUrl(videoSource.getString("posterUrl"));
        }
        if (videoSource.hasKey("url")) {
            playerSource.setUrl(videoSource.getString("url"));
        }

        if (videoSource.hasKey("drm")) {
            ReadableMap drmDetails = videoSource.getMap("drm");

            // DRM is attached only when both the licence URL and the provider are given. The
            // second DRMDetails argument is always passed as null.
            if (drmDetails != null && drmDetails.hasKey("licenceUrl") && drmDetails.hasKey("provider")) {
                String drmUrl = drmDetails.getString("licenceUrl");
                DRMProvider provider = DRMProvider.fromValue(drmDetails.getString("provider"));

                playerSource.setDrmDetails(new DRMDetails(drmUrl, null, provider));
            }
        }

        if(videoSource.hasKey("session")) {
            ReadableMap sessionDetails = videoSource.getMap("session");

            // A session is attached only when both baseUrl and sessionId are present. ttl is read
            // alongside them.
            if(sessionDetails != null && sessionDetails.hasKey("baseUrl") && sessionDetails.hasKey("sessionId"))
                playerSource.setSessionDetails(new SessionDetails(sessionDetails.getString("baseUrl"), sessionDetails.getString("sessionId"), sessionDetails.getInt("ttl")));
        }

        // A missing url is passed as an empty string. A missing deliveryType falls back to the
        // name of VideoType.UNKNOWN, and the url is passed in both cases.
        String deliveryTypeUrl = videoSource.hasKey("url") ? videoSource.getString("url") : "";
        if (videoSource.hasKey("deliveryType")) {
            playerSource.setVideoType(VideoType.getVideoType(videoSource.getString("deliveryType"), deliveryTypeUrl));
        }else {
            playerSource.setVideoType(VideoType.getVideoType(VideoType.UNKNOWN.toString(), deliveryTypeUrl));
        }

        // SSAI stays off unless a valid configuration follows
        playerSource.getSsai().setEnabled(false);
        // Clearing the provider as well ensures that a source with no usable ssai block carries
        // neither the enabled flag nor a provider.
        playerSource.getSsai().setProvider("");
        if (videoSource.hasKey("ssai")) {
            ReadableMap ssaiConfig = videoSource.getMap("ssai");
            if (ssaiConfig != null &&
                    ssaiConfig.hasKey("enabled") &&
                    ssaiConfig.hasKey("provider")) {

                boolean ssaiEnabled = ssaiConfig.getBoolean("enabled");
                String ssaiProvider = ssaiConfig.getString("provider");
                // The companion's tag identifies the DAI provider, which is the only provider that
                // needs extraData and an SSAI request.
                SSAI.Companion obj = SSAI.Companion;

                // The DAI provider needs an asset key and an SDK type
                if (ssaiEnabled && obj.getTag().equals(ssaiProvider) &&
                        ssaiConfig.hasKey("extraData")) {
                    ReadableMap extraData = ssaiConfig.getMap("extraData");
                    // If assetKey or sdkType is missing, SSAI stays disabled from the reset above
                    // even though enabled was true.
                    if (extraData != null &&
                            extraData.hasKey("assetKey") &&
                            extraData.hasKey("sdkType")) {

                        playerSource.getSsai().setEnabled(true);
                        playerSource.getSsai().setDaiSdkType(DAISDKType.Companion.fromValue(extraData.getString("sdkType")));
                        playerSource.getSsai().setProvider(ssaiProvider);
                        playerSource.setAssetKey(extraData.getString("assetKey"));

                        if (extraData.hasKey("queryParams")) {
                            playerSource.getSsai().setQueryParams(extraData.getString("queryParams"));
                        }
                        if (extraData.hasKey("adTagParams") && !extraData.isNull("adTagParams")) {
                            ReadableMap adTagParams = extraData.getMap("adTagParams");
                            playerSource.getSsai().setAdTagParams(adTagParams.toHashMap());
                        }
                        // The request is sent only after the SDK type, provider, asset key, query
                        // params and ad tag params are set on the source.
                        playerSource.sendSsaiRequest();
                    }
                } else if (ssaiEnabled && ssaiProvider != null && !obj.getTag().equals(ssaiProvider)) {
                    // Any other provider with enabled true gets only the flag and the provider
                    // name. No extraData is read and no request is sent. When enabled is false,
                    // the reset state remains.
                    playerSource.getSsai().setEnabled(true);
                    playerSource.getSsai().setProvider(ssaiProvider);
                }
            }
        }

        if(videoSource.hasKey("csai")) {
            ReadableMap csaiDetails = videoSource.getMap("csai");
            // CSAI is enabled as soon as enabled is true and an extraData key exists, even if
            // adTagUrl is absent. The second setEnabled call below repeats the same value.
            if(csaiDetails != null && csaiDetails.hasKey("enabled") && csaiDetails.getBoolean("enabled") && csaiDetails.hasKey("extraData")) {
                playerSource.getCsai().setEnabled(true);
                ReadableMap extraData = csaiDetails.getMap("extraData");
                if(extraData != null && extraData.hasKey("adTagUrl")) {
                    playerSource.getCsai().setEnabled(true);
                    playerSource.getCsai().setAdTagUrl(extraData.getString("adTagUrl"));
                }
            }
        }

        // A missing or null protocol defaults to "HTTP/1.1", so the source always ends with a
        // protocol set.
        if (videoSource.hasKey("networkProtocol") && videoSource.getString("networkProtocol") != null) {
            playerSource.setNetworkProtocol(videoSource.getString("networkProtocol"));
        }else{
            playerSource.setNetworkProtocol("HTTP/1.1");
        }

        // Only String-valued headers are copied into the source's existing header map; other value
        // types are ignored. An exception during iteration is printed and swallowed, and headers
        // copied before it remain.
        if (videoSource.hasKey("requestHeaders")) {
            try {
                ReadableMap requestHeadersReadableMap = videoSource.getMap("requestHeaders");
                Iterator<Map.Entry<String, Object>> iterator = requestHeadersReadableMap.getEntryIterator();
                while (iterator.hasNext()) {
                    Map.Entry<String,Object> entry = iterator.next();
                    if(entry.getValue() instanceof String) {
                        playerSource.getRequestHeaders().put(entry.getKey(), (String)entry.getValue());
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // playerType is optional; without it the source keeps its default player type.
        if (videoSource.hasKey("playerType"))
            playerSource.setPlayerType(PlayerType.fromValue(videoSource.getString("playerType")));

        // This runs after contextParams is copied, so it overwrites any app_name key supplied from
        // JS.
        playerSource.getContextParams().put("app_name", appName);

        return playerSource;
    }
}
