/*
 * Stand-in for media3's ImaServerSideAdInsertionUriBuilder (module media3-exoplayer-ima, which Maven
 * Central does not serve for this build). It builds the ssai:// stream request URI from the values set,
 * as the library does; the IMA server-side stream itself is not played here.
 */
package androidx.media3.exoplayer.ima;

import android.net.Uri;

import androidx.media3.common.C;

public final class ImaServerSideAdInsertionUriBuilder {
    private String assetKey;
    private String contentUrl;
    private String manifestSuffix;
    private int format = C.CONTENT_TYPE_OTHER;

    public ImaServerSideAdInsertionUriBuilder setAssetKey(String assetKey) {
        this.assetKey = assetKey;
        return this;
    }

    public ImaServerSideAdInsertionUriBuilder setContentUrl(String contentUrl) {
        this.contentUrl = contentUrl;
        return this;
    }

    public ImaServerSideAdInsertionUriBuilder setManifestSuffix(String manifestSuffix) {
        this.manifestSuffix = manifestSuffix;
        return this;
    }

    public ImaServerSideAdInsertionUriBuilder setFormat(int format) {
        this.format = format;
        return this;
    }

    public Uri build() {
        if (assetKey == null) {
            throw new IllegalStateException("An asset key is required for a live stream");
        }
        if (format != C.CONTENT_TYPE_HLS && format != C.CONTENT_TYPE_DASH) {
            throw new IllegalStateException("Format must be HLS or DASH");
        }
        Uri.Builder builder = new Uri.Builder().scheme("ssai").authority("dai.google.com")
                .appendQueryParameter("assetKey", assetKey)
                .appendQueryParameter("format", String.valueOf(format));
        if (manifestSuffix != null) builder.appendQueryParameter("manifestSuffix", manifestSuffix);
        if (contentUrl != null) builder.appendQueryParameter("contentUrl", contentUrl);
        return builder.build();
    }
}
