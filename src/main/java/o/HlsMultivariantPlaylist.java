/*
 * Immutable model of an HLS multivariant playlist: variants, renditions grouped by media type,
 * session keys, metadata and DRM data. The constructor wraps each list in an unmodifiable view and
 * derives uris, the distinct URIs of all variants and renditions. withStreamKeys, also reached
 * through copy, builds a narrower playlist holding only entries picked by stream keys, while
 * fromUrl and EMPTY supply ready-made instances for a single URL and for no content at all.
 */
package o;

import android.net.Uri;

import androidx.media3.common.DrmInitData;
import androidx.media3.common.Format;
import androidx.media3.common.MimeTypes;
import androidx.media3.common.StreamKey;
import androidx.media3.exoplayer.hls.playlist.HlsPlaylist;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class HlsMultivariantPlaylist extends HlsPlaylist {

    /**
     * Empty base URI, no tags or entries, a null window and empty metadata; sessionKeys is an
     * empty list here, not null.
     */
    public static final HlsMultivariantPlaylist EMPTY =  new HlsMultivariantPlaylist("", Collections.emptyList(), Collections.emptyList(), Collections.<Rendition>emptyList(), Collections.<Rendition>emptyList(), Collections.<Rendition>emptyList(), Collections.<Rendition>emptyList(), null, Collections.<Format>emptyList(), false, Collections.<String, String>emptyMap(), Collections.<DrmInitData>emptyList());

    /**
     * May be null, as both EMPTY and fromUrl pass null.
     */
    public final Format window;
    public final List<Uri> uris;
    public final List<Rendition> videos;
    public final List<Rendition> audios;
    public final List<Rendition> subtitles;
    public final List<Rendition> closedCaptions;
    public final List<Variant> variants;
    /**
     * May be null; fromUrl passes null and the constructor keeps it null instead of wrapping it.
     */
    public final List<Format> sessionKeys;
    public final Map<String, String> metadata;
    public final List<DrmInitData> drmInitData;

    /**
     * A rendition's uri may be null; addUris leaves such renditions out of the playlist's uris.
     */
    public static final class Rendition {

        public final Uri uri;

        public final String name;
        public final  Format format;

        public Rendition( Uri uri, Format format, String str) {
            this.uri = uri;
            this.format = format;
            this.name = str;
        }
    }

    public static final class Variant {

        public final Uri uri;

        public final  Format format;

        public final String subtitleGroupId;
        public final String videoGroupId;
        public final String audioGroupId;

        public Variant( Uri uri,  Format format,  String audioGroupId,  String videoGroupId,  String subtitleGroupId,  String closedCaptionsGroupId) {
            this.uri = uri;
            this.format = format;
            this.audioGroupId = audioGroupId;
            this.videoGroupId = videoGroupId;
            this.subtitleGroupId = subtitleGroupId;
            this.closedCaptionsGroupId = closedCaptionsGroupId;
        }

        public final String closedCaptionsGroupId;
        public static HlsMultivariantPlaylist.Variant fromUri( Uri uri) {
            // A variant built from a bare URI gets a minimal format with id "0" and the M3U8
            // container MIME type, and has no group IDs.
            Format format = (new Format.Builder()).setId("0").setContainerMimeType(MimeTypes.APPLICATION_M3U8).build();
            return new HlsMultivariantPlaylist.Variant(uri, format, (String)null, (String)null, (String)null, (String)null);
        }

        /**
         * Returns a new Variant with the same URI and group IDs; this one is left unchanged.
         */
        public Variant withFormat( Format format) {
            return new HlsMultivariantPlaylist.Variant(this.uri, format, this.audioGroupId, this.videoGroupId, this.subtitleGroupId, this.closedCaptionsGroupId);
        }
    }

    @Override
    public HlsPlaylist copy( List streamKeys) {
        // The raw list is passed on as stream keys, so every element must be a StreamKey.
        return this.withStreamKeys(streamKeys);
    }

    public HlsMultivariantPlaylist( String baseUri,  List<String> tags,  List<Variant> variants,  List<Rendition> audios,  List<Rendition> videos,  List<Rendition> subtitles,  List<Rendition> closedCaptions,  Format window,  List<Format> sessionKeys,  boolean hasIndependentSegments,  Map<String, String> metadata,  List<DrmInitData> drmInitData) {
        super(baseUri, tags, hasIndependentSegments);
        // Unmodifiable wrappers are views, so a caller that later changes a list it passed in
        // changes what this playlist shows too.
        this.uris = Collections.unmodifiableList(collectUris(variants, audios, videos, subtitles, closedCaptions));
        this.variants = Collections.unmodifiableList(variants);
        this.audios = Collections.unmodifiableList(audios);
        this.videos = Collections.unmodifiableList(videos);
        this.subtitles = Collections.unmodifiableList(subtitles);
        this.closedCaptions = Collections.unmodifiableList(closedCaptions);
        this.window = window;
        if (sessionKeys != null) {
            sessionKeys = Collections.unmodifiableList(sessionKeys);
        } else {
            sessionKeys = null;
        }

        this.sessionKeys = sessionKeys;
        this.metadata = Collections.unmodifiableMap(metadata);
        this.drmInitData = Collections.unmodifiableList(drmInitData);
    }

    public HlsMultivariantPlaylist withStreamKeys( List<StreamKey> streamKeys) {
        // Group index 0 selects variants, 1 videos and 2 subtitles; the audio and closed-caption
        // lists become empty, and every other field is carried over unchanged.
        return new HlsMultivariantPlaylist(this.baseUri, this.tags, filterByKeys(this.variants, 0, streamKeys), Collections.<Rendition>emptyList(), filterByKeys(this.videos, 1, streamKeys), filterByKeys(this.subtitles, 2, streamKeys), Collections.<Rendition>emptyList(), this.window, this.sessionKeys, this.hasIndependentSegments, this.metadata, this.drmInitData);
    }

    public static HlsMultivariantPlaylist fromUrl( String url) {
        // Wraps one URL as a one-variant playlist with an empty base URI, no tags or renditions
        // and a null sessionKeys list.
        return new HlsMultivariantPlaylist("", Collections.<String>emptyList(), Collections.singletonList(Variant.fromUri(Uri.parse(url))), Collections.<Rendition>emptyList(), Collections.<Rendition>emptyList(), Collections.<Rendition>emptyList(), Collections.<Rendition>emptyList(), null, (List)null, false, Collections.<String, String>emptyMap(), Collections.<DrmInitData>emptyList());
    }

    /**
     * Keeps first-seen order with duplicates removed: variant URIs first, then audio, video,
     * subtitle and closed-caption renditions. For example variants with A, A, B plus one audio
     * rendition with A and one with no URI give [A, B]. Unlike renditions, a null variant URI is
     * not skipped.
     */
    private static List<Uri> collectUris( List<Variant> variants,  List<Rendition> audios,  List<Rendition> videos,  List<Rendition> subtitles,  List<Rendition> closedCaptions) {
        ArrayList result = new ArrayList();

        int index;
        Uri uri;
        for(index = 0; index < variants.size(); ++index) {
            uri = variants.get(index).uri;
            if (!result.contains(uri)) {
                result.add(uri);
            }
        }

        addUris(audios, result);
        addUris(videos, result);
        addUris(subtitles, result);
        addUris(closedCaptions, result);
        return result;
    }

    private static void addUris( List<Rendition> renditions,  List<Uri> out) {
        for(int index = 0; index < renditions.size(); ++index) {
            Rendition rendition = (Rendition)renditions.get(index);
            Uri uri = ((Rendition) rendition).uri;
            if (uri != null && !out.contains(uri)) {
                out.add(uri);
            }
        }

    }

    /**
     * Keeps each item whose position equals the streamIndex of some key with the given groupIndex,
     * in the items' own order; the break stops duplicate keys from adding an item twice. For
     * example keys (0,2), (1,0), (0,0) with groupIndex 0 over [v0, v1, v2] give [v0, v2].
     */
    private static <T> List<T> filterByKeys(List<T> items, int groupIndex, List<StreamKey> streamKeys) {
        ArrayList result = new ArrayList(streamKeys.size());

        for(int itemIndex = 0; itemIndex < items.size(); ++itemIndex) {
            Object item = items.get(itemIndex);

            for(int keyIndex = 0; keyIndex < streamKeys.size(); ++keyIndex) {
                StreamKey key = (StreamKey)streamKeys.get(keyIndex);
                if (key.groupIndex == groupIndex && key.streamIndex == itemIndex) {
                    result.add(item);
                    break;
                }
            }
        }

        return result;
    }
}
