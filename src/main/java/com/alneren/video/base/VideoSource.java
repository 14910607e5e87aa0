/*
 * Holds the settings that describe one media item and can be written to and read back from an
 * Android Parcel. Every constructor ends in the full constructor, which copies the headers and
 * adds a referer, and the parcel creator rebuilds instances through that same constructor. setUrl
 * derives pathUrl from the parsed URL, and getUniqueId joins content id, pathUrl, asset key, DRM
 * cache key and session key. equals and hashCode compare only that id. writeToParcel and
 * VideoSourceCreator must read and write fields in exactly the same order.
 */
package com.alneren.video.base;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alneren.video.csl.SessionDetails;
import com.alneren.video.drm.DRMDetails;
import com.alneren.video.models.PlayerType;
import com.alneren.video.models.VideoType;

import java.lang.ref.WeakReference;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;
import com.alneren.video.FcSdk;
import kotlin.text.StringsKt;

/**
 * VideoSource represents a media source
 */
public final class VideoSource implements Parcelable {
    /**
     * Android looks up this static field to rebuild instances. It delegates to VideoSourceCreator,
     * which reads the fields in the order writeToParcel wrote them.
     */
    public static final Parcelable.Creator<VideoSource> CREATOR = new VideoSourceCreator();

    private String contentId;
    private String assetKey;
    /**
     * When set through setUrl this is scheme, host and path only, with port, query and fragment
     * dropped. The constructors and the parcel store it as given, so it need not agree with url.
     */
    private String pathUrl;
    private URL url;
    /**
     * Null means no duration was given; the mask constructor's default is 0 instead. The parcel
     * writes a presence flag before the value so that null and 0 stay distinct.
     */
    private Integer duration;

    @Nullable
    private String title;

    @Nullable
    private String description;

    @Nullable
    private String posterUrl;

    @Nullable
    private String subTitle;

    /**
     * A LinkedHashMap owned by this instance, so insertion order is kept. getRequestHeaders
     * returns this live map, so changes made through the getter are seen here and are parcelled.
     */
    @NonNull
    private Map<String, String> requestHeaders;

    /**
     * Stored as the caller's own map with no copy, so the caller's later changes show through
     * isLive and writeToParcel. Its values must be types that Parcel.writeValue accepts, or
     * writing the parcel throws.
     */
    @NonNull
    private Map<String, Object> contextParams;

    @NonNull
    private String networkProtocol;

    @NonNull
    private PlayerType playerType;

    @NonNull
    private VideoType videoType;

    @Nullable
    private DRMDetails drmDetails;

    @Nullable
    private SessionDetails sessionDetails;

    @NonNull
    private final SSAI ssai;

    @NonNull
    private final CSAI csai;

    /**
     * Held weakly so that a retained source does not keep the View reachable. It is never
     * parcelled, so a copy read from a parcel has it null.
     */
    @Nullable
    private WeakReference<View> obsView;

    /**
     * Set only through a constructor; there is no setter.
     */
    private boolean shouldCache;

    /**
     * Public constructor of VideoSource
     */
    public VideoSource(@NonNull Map<String, String> requestHeaders,
                       @NonNull Map<String, Object> contextParams,
                       @Nullable String assetKey,
                       @Nullable String contentId,
                       @Nullable String title,
                       @Nullable String description,
                       @Nullable String posterUrl,
                       @Nullable DRMDetails drmDetails,
                       @Nullable SessionDetails sessionDetails,
                       @NonNull SSAI ssai,
                       @NonNull CSAI csai,
                       @NonNull String networkProtocol,
                       @Nullable String pathUrl,
                       @NonNull PlayerType playerType,
                       @Nullable URL url,
                       @NonNull VideoType videoType,
                       @Nullable Integer duration,
                       @Nullable String subTitle,
                       boolean shouldCache,
                       @Nullable WeakReference<View> obsView) {
        super();

        Intrinsics.checkNotNullParameter(requestHeaders, "requestHeaders");
        // Copying into a LinkedHashMap keeps the caller's iteration order, and writeToParcel
        // preserves that order across the parcel.
        this.requestHeaders = new LinkedHashMap<>(requestHeaders);

        Intrinsics.checkNotNullParameter(contextParams, "contextParams");
        this.contextParams = contextParams;

        this.assetKey = assetKey;
        this.contentId = contentId;
        this.title = title;
        this.description = description;
        this.posterUrl = posterUrl;
        this.drmDetails = drmDetails;
        this.sessionDetails = sessionDetails;

        Intrinsics.checkNotNullParameter(ssai, "ssai");
        this.ssai = ssai;

        Intrinsics.checkNotNullParameter(csai, "csai");
        this.csai = csai;

        Intrinsics.checkNotNullParameter(networkProtocol, "networkProtocol");
        this.networkProtocol = networkProtocol;

        this.pathUrl = pathUrl;

        Intrinsics.checkNotNullParameter(playerType, "playerType");
        this.playerType = playerType;

        this.url = url;

        Intrinsics.checkNotNullParameter(videoType, "videoType");
        this.videoType = videoType;

        this.duration = duration;
        this.subTitle = subTitle;
        this.shouldCache = shouldCache;
        this.obsView = obsView;

        // The referer is put into this source's own copy of the caller's headers, so the caller's
        // map, which may be unmodifiable, is left as it was; any referer it supplied is replaced.
        // Every constructor and createFromParcel end up here, so every instance carries this header.
        this.requestHeaders.put("referer", "https://alneren.com/");
    }

    /**
     * Constructor that replaces every argument whose bit is set in {@code mask} with its default value
     */
    public VideoSource(Map<String, String> requestHeaders,
                       Map<String, Object> contextParams,
                       String assetKey,
                       String contentId,
                       String title,
                       String description,
                       String posterUrl,
                       DRMDetails drmDetails,
                       SessionDetails sessionDetails,
                       SSAI ssai,
                       CSAI csai,
                       String networkProtocol,
                       String pathUrl,
                       PlayerType playerType,
                       URL url,
                       VideoType videoType,
                       Integer duration,
                       String subTitle,
                       boolean shouldCache,
                       WeakReference<View> obsView,
                       int mask) {
        // Each bit picks one parameter in declaration order, from 1 for requestHeaders up to
        // 0x80000 for obsView, and a set bit discards the passed value. For example, mask 0x8010
        // sets 0x10 and 0x8000, so title becomes null and videoType becomes VideoType.HLS while
        // the rest are kept. The default maps are fresh HashMaps: the headers map is then copied
        // into a LinkedHashMap, while the contextParams map is kept as is.
        this((mask & 1) != 0 ? new HashMap<String, String>() : requestHeaders,
                (mask & 2) != 0 ? new HashMap<String, Object>() : contextParams,
                (mask & 4) != 0 ? null : assetKey,
                (mask & 8) != 0 ? null : contentId,
                (mask & 0x10) != 0 ? null : title,
                (mask & 0x20) != 0 ? null : description,
                (mask & 0x40) != 0 ? null : posterUrl,
                (mask & 0x80) != 0 ? null : drmDetails,
                (mask & 0x100) != 0 ? null : sessionDetails,
                (mask & 0x200) != 0 ? new SSAI() : ssai,
                (mask & 0x400) != 0 ? new CSAI() : csai,
                (mask & 0x800) != 0 ? "HTTP/1.1" : networkProtocol,
                (mask & 0x1000) != 0 ? null : pathUrl,
                (mask & 0x2000) != 0 ? PlayerType.ALNEREN : playerType,
                (mask & 0x4000) != 0 ? null : url,
                (mask & 0x8000) != 0 ? VideoType.HLS : videoType,
                (mask & 0x10000) != 0 ? Integer.valueOf(0) : duration,
                (mask & 0x20000) != 0 ? null : subTitle,
                (mask & 0x40000) != 0 ? false : shouldCache,
                (mask & 0x80000) != 0 ? null : obsView);
    }

    @NonNull
    public final Map<String, String> getRequestHeaders() {
        return this.requestHeaders;
    }

    /**
     * Replaces the whole map, again without copying; a null map is rejected by the Kotlin check.
     */
    public final void setContextParams(@NonNull Map<String, Object> params) {
        Intrinsics.checkNotNullParameter(params, "<set-?>");
        this.contextParams = params;
    }

    @NonNull
    public final Map<String, Object> getContextParams() {
        return this.contextParams;
    }

    /**
     * The asset key also feeds hasContent and sendSsaiRequest, which use it only when SSAI is
     * enabled for the matching provider.
     */
    public final void setAssetKey(@Nullable String assetKey) {
        this.assetKey = assetKey;
    }

    @Nullable
    public final String getAssetKey() {
        return this.assetKey;
    }

    @Nullable
    public final String getContentId() {
        return this.contentId;
    }

    public final void setContentId(@Nullable String contentId) {
        this.contentId = contentId;
    }

    public final void setTitle(@Nullable String title) {
        this.title = title;
    }

    @Nullable
    public final String getTitle() {
        return this.title;
    }

    public final void setDescription(@Nullable String description) {
        this.description = description;
    }

    public final void setPosterUrl(@Nullable String posterUrl) {
        this.posterUrl = posterUrl;
    }

    @Nullable
    public final DRMDetails getDrmDetails() {
        return this.drmDetails;
    }

    public final void setDrmDetails(@Nullable DRMDetails drmDetails) {
        this.drmDetails = drmDetails;
    }

    public final void setSessionDetails(@Nullable SessionDetails sessionDetails) {
        this.sessionDetails = sessionDetails;
    }

    @Nullable
    public final SessionDetails getSessionDetails() {
        return this.sessionDetails;
    }

    @NonNull
    public final SSAI getSsai() {
        return this.ssai;
    }

    @NonNull
    public final CSAI getCsai() {
        return this.csai;
    }

    public final void setNetworkProtocol(@NonNull String networkProtocol) {
        Intrinsics.checkNotNullParameter(networkProtocol, "<set-?>");
        this.networkProtocol = networkProtocol;
    }

    @NonNull
    public final String getNetworkProtocol() {
        return this.networkProtocol;
    }

    @NonNull
    public final PlayerType getPlayerType() {
        return this.playerType;
    }

    /**
     * Must stay non-null because writeToParcel calls name() on it.
     */
    public final void setPlayerType(@NonNull PlayerType playerType) {
        Intrinsics.checkNotNullParameter(playerType, "<set-?>");
        this.playerType = playerType;
    }

    @NonNull
    public final VideoType getVideoType() {
        return this.videoType;
    }

    public final void setVideoType(@NonNull VideoType videoType) {
        Intrinsics.checkNotNullParameter(videoType, "<set-?>");
        this.videoType = videoType;
    }

    @Nullable
    public final Integer getDuration() {
        return this.duration;
    }

    public final boolean getShouldCache() {
        return this.shouldCache;
    }

    public final void setObsView(@Nullable WeakReference<View> view) {
        this.obsView = view;
    }

    @Nullable
    public final WeakReference<View> getObsView() {
        return this.obsView;
    }

    /**
     * Parsing comes first, so a MalformedURLException leaves both url and pathUrl unchanged. On
     * success pathUrl is rebuilt from the new URL. For example, a URL with a port and a query
     * string yields a pathUrl of just its scheme, host and path.
     */
    public final void setUrl(@NonNull String urlString) throws MalformedURLException {
        Intrinsics.checkNotNullParameter(urlString, "urlString");
        this.url = new URL(urlString);

        StringBuilder builder = new StringBuilder();
        URL url = this.url;
        Intrinsics.checkNotNull(url);
        URL url2 = this.url;
        Intrinsics.checkNotNull(url2);
        pathUrl = builder.append(url.getProtocol()).append("://").append(url2.getHost()).append(url2.getPath()).toString();
    }

    public final String getUrl() {
        // Returns an empty string rather than null when no URL is set. String.valueOf gives the
        // URL's full form, including port and query.
        return this.isUrlValid() ? String.valueOf(this.url) : "";
    }

    public final String getPathUrl() {
        // A blank pathUrl, such as one made only of spaces, is reported as an empty string.
        return this.isPathUrlValid() ? String.valueOf(this.pathUrl) : "";
    }

    private final boolean isPathUrlValid() {
        // StringsKt.isBlank counts empty and whitespace-only strings as blank.
        return this.pathUrl != null && !StringsKt.isBlank(this.pathUrl);
    }

    public final boolean isUrlValid() {
        // A URL's string form always includes at least its protocol, so this amounts to a null
        // check.
        return this.url != null && !StringsKt.isBlank(String.valueOf(this.url));
    }

    /**
     * check if the current VideoSource has contents
     *
     * @return true if it has any content or false
     */
    public final boolean hasContent() {
        // An asset key alone counts as content only when SSAI is enabled and its provider equals
        // SSAI.Companion.getTag(). Otherwise content depends solely on url being set, so a source
        // with only pathUrl or contentId has no content.
        if (this.assetKey != null &&
                !StringsKt.isBlank(this.assetKey) &&
                this.ssai.isEnabled() &&
                Intrinsics.areEqual(this.ssai.getProvider(), SSAI.Companion.getTag())
        ) {
            return true;
        }

        return isUrlValid();
    }

    /**
     * Verifies that the VideoSource is of type LIVE or not
     *
     * @return true if the content type in the context params is LIVE
     */
    public final boolean isLive() {
        // Matches only the exact String "LIVE". A different case such as "live", or a non-String
        // value, gives false.
        return this.contextParams.containsKey("contentType") && Intrinsics.areEqual("LIVE", this.contextParams.get("contentType"));
    }

    /**
     * Hands the asset key, url and video type to the SSAI details when SSAI is enabled for the supported provider
     */
    public final void sendSsaiRequest() {
        String str;
        // Proceeds when hasContent holds, SSAI is enabled for the matching provider and assetKey
        // is non-null. The assignment inside the condition captures assetKey once, so the value
        // passed is the one that was tested. getUrl passes an empty string when url is unset.
        if (this.hasContent() && this.ssai.isEnabled()
                && Intrinsics.areEqual(SSAI.Companion.getTag(), this.ssai.getProvider())
                && (str = this.assetKey) != null) {
            SSAI ssai = this.ssai;
            Intrinsics.checkNotNull(str);
            ssai.buildImaUri(str, this.getUrl(), this.videoType);
        }
    }

    /**
     * Concatenates contentId, pathUrl when not blank, assetKey, the DRM cache key and the
     * session's unique key, with no separators and an empty string for each missing part. For
     * example, contentId "c1" and assetKey "k" with nothing else give "c1k", and a source with
     * none of these gives "". Because equals and hashCode use this id, changing any of these
     * fields while the source is a key in a hash-based collection leaves it filed under its old
     * hash.
     */
    public final String getUniqueId() {
        String str;
        StringBuilder builder = new StringBuilder((this.contentId != null ? String.valueOf(this.contentId) : "") + (this.isPathUrlValid() ? this.pathUrl : "") + (this.assetKey != null ? this.assetKey : ""));
        DRMDetails dr = this.drmDetails;
        if (dr != null) {
            Intrinsics.checkNotNull(dr);
            str = dr.cacheKey();
        } else {
            str = "";
        }

        String se = builder.append(str).toString();
        SessionDetails sd = this.sessionDetails;
        String uniqueKey = "";

        if (sd != null) {
            String sessionKey = sd.getUniqueKey();
            if (sessionKey != null)
                uniqueKey = sessionKey;
        }

        return se + uniqueKey;
    }

    @Override
    public boolean equals(@Nullable Object other) {
        // Compares only unique ids, so titles, headers, types and every other field are ignored.
        // Two sources with no identifying fields are therefore equal. Each call logs both ids
        // through FcSdk.getInstance().
        if (other != null && other instanceof VideoSource) {
            String uniqueId = this.getUniqueId();
            String otherUniqueId = ((VideoSource) other).getUniqueId();
            String msg = "Host uniqueId" + uniqueId + " otherUniqueId" + otherUniqueId;

            FcSdk.getInstance().getLogger().log(2, "VideoSource", msg);

            return Intrinsics.areEqual(uniqueId, otherUniqueId);
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // The id's own hash is used, so sources with equal ids hash alike, including empty ids.
        int result = super.hashCode();
        String uniqueId = this.getUniqueId();
        boolean hasUniqueId = false;
        if (uniqueId.length() > 0) {
            hasUniqueId = true;
        }

        return uniqueId.hashCode();
    }

    public VideoSource() {
        // 1048575 is 0xFFFFF, which sets all twenty mask bits, so every argument takes its
        // default. That means empty maps, "HTTP/1.1", PlayerType.ALNEREN, VideoType.HLS, duration
        // 0, no cache and every nullable field null.
        this((Map) null, (Map) null, (String) null, (String) null, (String) null, (String) null, (String) null, (DRMDetails) null, (SessionDetails) null, (SSAI) null, (CSAI) null, (String) null, (String) null, (PlayerType) null, (URL) null, (VideoType) null, (Integer) null, (String) null, false, (WeakReference) null, 1048575);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @NonNull
    @Override
    public String toString() {
        // Prints every field in full, including header and context values. obsView is printed as
        // the WeakReference object, not the View.
        return "VideoSource(" +
                "requestHeaders=" + requestHeaders + ", " +
                "contextParams=" + contextParams + ", " +
                "assetKey=" + assetKey + ", " +
                "contentId=" + contentId + ", " +
                "title=" + title + ", " +
                "description=" + description + ", " +
                "posterUrl=" + posterUrl + ", " +
                "drmDetails=" + drmDetails + ", " +
                "sessionDetails=" + sessionDetails + ", " +
                "ssai=" + ssai + ", " +
                "csai=" + csai + ", " +
                "networkProtocol=" + networkProtocol + ", " +
                "pathUrl=" + pathUrl + ", " +
                "playerType=" + playerType + ", " +
                "url=" + url + ", " +
                "videoType=" + videoType + ", " +
                "duration=" + duration + ", " +
                "subTitle=" + subTitle + ", " +
                "shouldCache=" + shouldCache + ", " +
                "obsView=" + obsView + ')';
    }

    @Override
    public void writeToParcel(@NonNull Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");

        // The layout is: header count with key and value string pairs; context count with keys and
        // writeValue values; the plain strings; a 0/1 flag before each nullable Parcelable and
        // before duration; ssai and csai unflagged, since they are never null; enum names; url as
        // a Serializable; subTitle, the cache flag and the view slot. Adding, removing or
        // reordering a field needs the same change in createFromParcel.
        out.writeInt(this.requestHeaders.size());
        for (Map.Entry<String, String> entry : this.requestHeaders.entrySet()) {
            out.writeString(entry.getKey());
            out.writeString(entry.getValue());
        }

        out.writeInt(this.contextParams.size());
        for (Map.Entry<String, Object> entry : this.contextParams.entrySet()) {
            out.writeString(entry.getKey());
            out.writeValue(entry.getValue());
        }

        out.writeString(this.assetKey);
        out.writeString(this.contentId);

        out.writeString(this.title);
        out.writeString(this.description);
        out.writeString(this.posterUrl);

        if (this.drmDetails == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            this.drmDetails.writeToParcel(out, flags);
        }

        if (this.sessionDetails == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            this.sessionDetails.writeToParcel(out, flags);
        }

        this.ssai.writeToParcel(out, flags);
        this.csai.writeToParcel(out, flags);

        out.writeString(this.networkProtocol);

        out.writeString(this.pathUrl);

        // Enums are written by name, so a parcel holding a constant name that the reading side
        // lacks makes valueOf throw.
        out.writeString(this.playerType.name());
        // A null url is written and read back as null by the Serializable pair.
        out.writeSerializable(this.url);
        out.writeString(this.videoType.name());

        if (this.duration == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeInt(this.duration);
        }

        out.writeString(this.subTitle);
        // The boolean travels as an int, 1 for true and 0 for false.
        out.writeInt(shouldCache ? 1 : 0);
        // A view reference cannot be marshalled, so null keeps its slot in the layout.
        out.writeValue(null);
    }


    /**
     * Reads the fields in writeToParcel's order and hands them to the full constructor, which adds
     * the referer header again.
     */
    public static final class VideoSourceCreator implements Parcelable.Creator {
        @NonNull
        public VideoSource createFromParcel(@NonNull Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");

            int headerCount = parcel.readInt();
            // A negative count makes the LinkedHashMap constructor throw IllegalArgumentException
            // before the loop runs. If a key repeats, the later value replaces the earlier one.
            Map<String, String> requestHeaders = new LinkedHashMap<>(headerCount);

            String key;

            for (int i = 0; i != headerCount; ++i) {
                key = parcel.readString();
                String value = parcel.readString();

                requestHeaders.put(key, value);
            }

            int paramCount = parcel.readInt();
            Map<String, Object> contextParams = new LinkedHashMap<>(paramCount);

            for (int i = 0; i != paramCount; ++i) {
                key = parcel.readString();
                // Values are read with this class's class loader so that Parcelable or
                // Serializable values of app classes can be resolved.
                Object value = parcel.readValue(VideoSource.class.getClassLoader());
                contextParams.put(key, value);
            }

            String assetKey = parcel.readString();
            String contentId = parcel.readString();

            String title = parcel.readString();
            String description = parcel.readString();
            String posterUrl = parcel.readString();


            // The 0/1 flag written by writeToParcel decides whether the nested creator runs. Each
            // nested creator must consume exactly what its writeToParcel wrote, or every later
            // field is misread.
            DRMDetails drmDetails = parcel.readInt() == 0 ? null :
                    DRMDetails.CREATOR.createFromParcel(parcel);


            SessionDetails sessionDetails = parcel.readInt() == 0 ? null :
                    SessionDetails.CREATOR.createFromParcel(parcel);

            SSAI ssai = SSAI.CREATOR.createFromParcel(parcel);

            CSAI csai = CSAI.CREATOR.createFromParcel(parcel);

            String networkProtocol = parcel.readString();
            String pathUrl = parcel.readString();
            // PlayerType.valueOf throws on a null name or on a name this build does not define;
            // the same holds for VideoType below.
            PlayerType playerType = PlayerType.valueOf(parcel.readString());
            URL url = (URL) parcel.readSerializable();
            VideoType videoType = VideoType.valueOf(parcel.readString());

            // A flag of 0 gives null, so a null duration survives the round trip. A flag of 1 is
            // followed by the value, so flag 1 and then 90 give Integer 90.
            Integer duration = parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt());

            String subTitle = parcel.readString();
            boolean shouldCache = parcel.readInt() != 0;

            // Reads the null slot that writeToParcel always writes, so obsView is null here for
            // any parcel written by this class.
            WeakReference<View> obsView = (WeakReference<View>) parcel.readValue(VideoSource.class.getClassLoader());

            return new VideoSource(requestHeaders,
                    contextParams,
                    assetKey,
                    contentId,
                    title,
                    description,
                    posterUrl,
                    drmDetails,
                    sessionDetails,
                    ssai,
                    csai,
                    networkProtocol,
                    pathUrl,
                    playerType,
                    url,
                    videoType,
                    duration,
                    subTitle,
                    shouldCache, obsView);
        }

        @NonNull
        public VideoSource[] newArray(int size) {
            // Returns an array of the requested length with every slot null.
            return new VideoSource[size];
        }
    }
}
