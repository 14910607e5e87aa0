/*
 * Holds the server-side ad insertion settings for one piece of content and carries them between
 * Android components as a Parcelable. Callers can fill it through the setters, or through
 * prepareDaiWithUrl, which derives the stream URI and a query-free path from a plain URL when
 * enabled, or through buildImaUri, which has the media3 IMA builder produce the stream URI and
 * switches the object on. writeToParcel and CREATOR must handle the same nine fields in the same
 * order, and equals, hashCode and toString each cover all nine. Logging goes through the FcSdk
 * singleton's logger under the "SSAI" tag.
 */
package com.alneren.video.base;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.media3.common.C;
import androidx.media3.exoplayer.ima.ImaServerSideAdInsertionUriBuilder;

import com.alneren.video.models.VideoType;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

import com.alneren.video.FcSdk;
import common.UrlUtils;

/**
 * The helper class to handle SSAI flow.
 */
public final class SSAI implements Parcelable {

    /**
     * Reads fields in exactly the order writeToParcel writes them: the enabled flag as an int,
     * three strings, the URI parcelable, the path string, the SDK type by enum name, the ad UI
     * flag, then a count followed by that many key/value pairs. Changing one side alone misaligns
     * every later read.
     */
    public static final Creator<SSAI> CREATOR = new Creator<SSAI>() {
        @NonNull
        public SSAI createFromParcel(@NonNull Parcel in) {
            boolean enabled = in.readInt() != 0;
            String provider = in.readString();
            String queryParams = in.readString();
            String ssaiURL = in.readString();
            Uri ssaiURI = in.readParcelable(SSAI.class.getClassLoader());
            String ssaiPathURL = in.readString();
            // valueOf throws if the stored name does not match a DAISDKType constant.
            DAISDKType daiSdkType = DAISDKType.valueOf(in.readString());
            boolean adUIEnabled = in.readInt() != 0;
            int size = in.readInt();
            // A LinkedHashMap keeps the pairs in the order they were written, presized to the
            // entry count.
            Map<String, Object> adTagParams = new LinkedHashMap<>(size);
            for (int i = 0; i != size; ++i) {
                String key = in.readString();
                Object value = in.readValue(SSAI.class.getClassLoader());
                adTagParams.put(key, value);
            }
            return new SSAI(enabled, provider, queryParams, ssaiURL, ssaiURI, ssaiPathURL, daiSdkType, adUIEnabled, adTagParams);
        }

        @NonNull
        public SSAI[] newArray(int size) {
            return new SSAI[size];
        }
    };

    /**
     * Also the provider name that buildImaUri assigns.
     */
    private static final String TAG = "DAI";
    public static final Companion Companion = new Companion();

    private boolean enabled;
    @NonNull
    private String provider;
    @NonNull
    private String queryParams;
    /**
     * Final and set only by the constructor; prepareDaiWithUrl and buildImaUri change ssaiUri and
     * ssaiPathUrl but never this field.
     */
    @NonNull
    private final String ssaiUrl;
    /**
     * Null until the constructor, prepareDaiWithUrl or buildImaUri sets it; equals, hashCode and
     * writeToParcel all allow it to be null.
     */
    private Uri ssaiUri;
    private String ssaiPathUrl;
    @NonNull
    private DAISDKType daiSdkType;
    private boolean adUIEnabled;
    @NonNull
    private Map<String, Object> adTagParams;

    /**
     * This constructor hosts properties which help
     * set up the dai sdk.
     *
     * @param enabled       Has DAI enabled?
     * @param provider      The provider name.
     * @param queryParams   The query parameters.
     * @param ssaiUrl       The URL of ssai.
     * @param ssaiURI       The URI of the ssai.
     * @param ssaiPathURL   The path url of the ssai.
     * @param daiSdkType    The ssai type.
     * @param adUIEnabled   Whether ad UI is enabled or not.
     * @param adTagParams   The tag parameters for the ad.
     */
    public SSAI(
            boolean enabled,
            @NonNull String provider,
            @NonNull String queryParams,
            @NonNull String ssaiUrl,
            Uri ssaiURI,
            String ssaiPathURL,
            @NonNull DAISDKType daiSdkType,
            boolean adUIEnabled,
            @NonNull Map<String, Object> adTagParams
    ) {
        this.enabled = enabled;
        this.provider = provider;
        this.queryParams = queryParams;
        this.ssaiUrl = ssaiUrl;
        this.ssaiUri = ssaiURI;
        this.ssaiPathUrl = ssaiPathURL;
        this.daiSdkType = daiSdkType;
        this.adUIEnabled = adUIEnabled;
        this.adTagParams = adTagParams;
    }

    /**
     * Defaults: disabled, empty provider, query and URL strings, no URI or path, NO_SDK, ad UI on,
     * and a new empty mutable parameter map.
     */
    public SSAI() {
     this(
             false, "","","", null, null,
             DAISDKType.NO_SDK, true, new HashMap<>()
     );
    }

    public void setEnabled(final boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return this.enabled;
    }

    public void setProvider(@NonNull String value) {
        this.provider = value;
    }

    @NonNull
    public String getProvider() {
        return this.provider;
    }

    public void setQueryParams(@NonNull String value) {
        this.queryParams = value;
    }

    @NonNull
    public String getQueryParams() {
        return this.queryParams;
    }

    /**
     * Returns the SSAI URI; throws an {@link Exception} when it is missing
     * or rejected by the validator.
     */
    @NonNull
    public Uri getSsaiUri() {
        if (ssaiUri != null && !UrlUtils.Validator.isValid(String.valueOf(ssaiUri))) {
            return this.ssaiUri;
        }
        throw sneakyThrow(new Exception());
    }

    public boolean isSsaiUriValid() {
        return (
                ssaiUri != null && !UrlUtils.Validator.isValid(String.valueOf(ssaiUri))
        );
    }

    @NonNull
    public DAISDKType getDaiSdkType() {
        return this.daiSdkType;
    }

    public void setDaiSdkType(@NonNull DAISDKType type) {
        this.daiSdkType = type;
    }

    public boolean isAdUIEnabled() {
        return this.adUIEnabled;
    }

    public void setAdTagParams(@NonNull Map<String, Object> params) {
        this.adTagParams = params;
    }

    @NonNull
    public Map<String, Object> getAdTagParams() {
        return this.adTagParams;
    }

    /**
     * prepareDAIWithUrl
     *
     * Sets the SSAI URI and path URL from the given URL when SSAI is enabled.
     *
     * @param url The DAI URL.
     */
    public void prepareDaiWithUrl(@NonNull String url) {
        // The SDK type is logged on every call, even when SSAI is disabled and nothing else
        // changes.
        log(
                Log.INFO,
                "prepareDAIWithUrl",
                daiSdkType.toString()
        );
        // When disabled, the URI and path keep whatever values they already had.
        if (enabled) {
            try {
                // The URL constructor runs before Uri.parse, so a malformed input throws before
                // ssaiUri is reassigned.
                URL daiURL = new URL(url);
                ssaiUri = Uri.parse(url);
                // Joins protocol, "://", host and path only, so any port, query string or fragment
                // in the input is dropped from the path URL while ssaiUri keeps the full input.
                ssaiPathUrl = daiURL.getProtocol() + "://" +
                        daiURL.getHost() + daiURL.getPath();
            } catch (MalformedURLException e) {
                // ssaiUri still holds its earlier value here, so the path falls back to that URI's
                // path component, or null if no URI was set before.
                ssaiPathUrl = ssaiUri != null ? ssaiUri.getPath() : null;
            }
        }
    }

    /**
     * Build an IMA media uri.
     *
     * @param assetKey    The asset key to build.
     * @param contentURL  The content URL.
     * @param videoType   The video type
     */
    public void buildImaUri(
            @NonNull String assetKey,
            @NonNull String contentURL,
            @NonNull VideoType videoType
    ) {
        // Only the IMA DAI extension builds the stream URI here
        if (daiSdkType == DAISDKType.IMA_DAI_EXTENSION) {
            // The asset key identifies the stream; format, manifest suffix and content URL are
            // added below before build() assembles the URI.
            ImaServerSideAdInsertionUriBuilder assetKeyBuilder = new
                    ImaServerSideAdInsertionUriBuilder()
                    .setAssetKey(assetKey);
            // Only DASH gets its own content type; every other VideoType value is requested as
            // HLS.
            if (videoType == VideoType.DASH) {
                assetKeyBuilder.setFormat(C.CONTENT_TYPE_DASH);
            } else {
                assetKeyBuilder.setFormat(C.CONTENT_TYPE_HLS);
            }
            // queryParams goes to the builder as the manifest suffix.
            assetKeyBuilder.setManifestSuffix(queryParams);
            assetKeyBuilder.setContentUrl(contentURL);
            Uri imaUri = assetKeyBuilder.build();
            this.ssaiUri = imaUri;
            // A successful build also switches SSAI on and sets the provider to the "DAI" tag,
            // overriding earlier setter values; the path keeps only the built URI's path
            // component.
            this.enabled = true;
            this.provider = TAG;
            this.ssaiPathUrl = imaUri != null ? imaUri.getPath() : null;
        }
    }

    /**
     * This is used to describe the contents in the parcelable.
     *
     * @return the contents.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object other) {
        // Compares all nine fields; ssaiUri and ssaiPathUrl may be null, so they use
        // Objects.equals, while the @NonNull fields are compared directly.
        if (this == other) return true;
        if (!(other instanceof SSAI)) return false;
        SSAI sSAI = (SSAI) other;
        if (enabled != sSAI.enabled) return false;
        if (!provider.equals(sSAI.provider)) return false;
        if (!queryParams.equals(sSAI.queryParams)) return false;
        if (!ssaiUrl.equals(sSAI.ssaiUrl)) return false;
        if (!Objects.equals(ssaiUri, sSAI.ssaiUri)) return false;
        if (!Objects.equals(ssaiPathUrl, sSAI.ssaiPathUrl)) return false;
        if (daiSdkType != sSAI.daiSdkType) return false;
        if (adUIEnabled != sSAI.adUIEnabled) return false;
        return adTagParams.equals(sSAI.adTagParams);
    }

    @Override
    public int hashCode() {
        // Mixes the same nine fields as equals with the usual multiply-by-31 chain, a null URI or
        // path adding 0, so equal objects hash equally. Because mutable fields feed in, changing
        // one after the object is used as a hash key leaves it in the wrong bucket.
        int result = (enabled ? 1 : 0);
        result = 31 * result + provider.hashCode();
        result = 31 * result + queryParams.hashCode();
        result = 31 * result + ssaiUrl.hashCode();
        result = 31 * result + (ssaiUri != null ? ssaiUri.hashCode() : 0);
        result = 31 * result + (ssaiPathUrl != null ? ssaiPathUrl.hashCode() : 0);
        result = 31 * result + daiSdkType.hashCode();
        result = 31 * result + (adUIEnabled ? 1 : 0);
        result = 31 * result + adTagParams.hashCode();
        return result;
    }

    @NonNull
    @Override
    public String toString() {
        return "SSAI(enabled=" + enabled + ", " +
                "provider=" + provider + ", " +
                "queryParams=" + queryParams + ", " +
                "ssaiUrl=" + ssaiUrl + ", " +
                "SSAIUri=" + ssaiUri + ", " +
                "SSAIPathUrl=" + ssaiPathUrl + ", " +
                "daiSdkType=" + daiSdkType + ", " +
                "adUIEnabled=" + adUIEnabled + ", " +
                "adTagParams=" + adTagParams + ")";
    }

    @Override
    public void writeToParcel(@NonNull Parcel out, int flags) {
        // Booleans are written as 1 or 0 because CREATOR reads them back with readInt() != 0.
        out.writeInt(enabled ? 1 : 0);
        out.writeString(provider);
        out.writeString(queryParams);
        out.writeString(ssaiUrl);
        out.writeParcelable(ssaiUri, flags);
        out.writeString(ssaiPathUrl);
        // Written by name to match DAISDKType.valueOf in CREATOR.
        out.writeString(daiSdkType.name());
        out.writeInt(adUIEnabled ? 1 : 0);
        Map<String, Object> tmpAdTagParams = adTagParams;
        // The count goes first so CREATOR knows how many pairs follow; writeValue throws at
        // runtime for a value type Parcel cannot write.
        out.writeInt(tmpAdTagParams.size());

        for (Map.Entry<String, Object> entry : tmpAdTagParams.entrySet()) {
            out.writeString(entry.getKey());
            out.writeValue(entry.getValue());
        }
    }

    /**
     * Print logs.
     *
     * @param level   The log level.
     * @param method  The method.
     * @param message The message.
     */
    public static void log(int level, @NonNull String method, @NonNull String message) {
        String logCat = "SSAI";
        // Joins method and message with " / ": method prepareDAIWithUrl and message
        // IMA_DAI_EXTENSION give "prepareDAIWithUrl / IMA_DAI_EXTENSION".
        FcSdk.getInstance().getLogger().log(
                level,
                logCat,
                method + " / " + message
        );
    }

    public static final String getTag() {
        return SSAI.TAG;
    }

    /**
     * Throws the given throwable without declaring it.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased at runtime, so a checked exception leaves without
        // being declared; the RuntimeException return type lets callers write throw
        // sneakyThrow(...) so the compiler treats that path as ending.
        throw (T) thrown;
    }

    /**
     * Its static getTag forwards to SSAI.getTag, and the public Companion field exposes one shared
     * instance of this holder.
     */
    public static final class Companion {
        private Companion() {
        }

        @NonNull
        public static String getTag() {
            return SSAI.getTag();
        }
    }
}
