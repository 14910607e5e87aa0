/*
 * Exercises two HLS building blocks. HlsMultivariantPlaylist gathers a URI list from its variants
 * and renditions and filters them with stream keys through copy. A LoadableChunk subclass reads a
 * byte source and reports its duration, byte count, URI and headers.
 */
package o;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.net.Uri;

import androidx.media3.common.Format;
import androidx.media3.common.MimeTypes;
import androidx.media3.common.StreamKey;

import com.google.android.exoplayer2.upstream.ByteArrayDataSource;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.DataSourceUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HlsPiecesTest {
    /**
     * Each rendition uses its URL both as its URI and as its name, with an empty Format.
     */
    private static HlsMultivariantPlaylist.Rendition rendition(String url) {
        return new HlsMultivariantPlaylist.Rendition(Uri.parse(url), new Format.Builder().build(), url);
    }

    @Test
    public void multivariantPlaylistKeepsTheStreamsItsKeysSelect() {
        // A playlist built from one URL lists only that URI and wraps it in a single variant with
        // the M3U8 container type.
        HlsMultivariantPlaylist single = HlsMultivariantPlaylist.fromUrl("https://cdn.example/live.m3u8");
        assertEquals(Collections.singletonList(Uri.parse("https://cdn.example/live.m3u8")), single.uris);
        assertEquals(MimeTypes.APPLICATION_M3U8, single.variants.get(0).format.containerMimeType);

        HlsMultivariantPlaylist.Variant low = HlsMultivariantPlaylist.Variant.fromUri(Uri.parse("https://cdn.example/low.m3u8"));
        HlsMultivariantPlaylist.Variant high = HlsMultivariantPlaylist.Variant.fromUri(Uri.parse("https://cdn.example/high.m3u8"));
        HlsMultivariantPlaylist playlist = new HlsMultivariantPlaylist("https://cdn.example/", Collections.emptyList(),
                Arrays.asList(low, high), Collections.singletonList(rendition("https://cdn.example/audio.m3u8")),
                Arrays.asList(rendition("https://cdn.example/v0.m3u8"), rendition("https://cdn.example/low.m3u8")),
                Collections.singletonList(rendition("https://cdn.example/subs.m3u8")), Collections.emptyList(),
                null, null, true, Collections.emptyMap(), Collections.emptyList());
        // Variant URIs first, a rendition's URI only once.
        assertEquals(5, playlist.uris.size());
        // Six URIs are passed in (low, high, audio, v0, low, subs). The repeated low.m3u8 is kept
        // once, giving 5, and audio comes right after the two variant URIs.
        assertEquals(Uri.parse("https://cdn.example/audio.m3u8"), playlist.uris.get(2));

        // Keys (0, 1) and (1, 0) select the high variant and the v0 rendition. Repeating (1, 0)
        // must not add a second copy, and (2, 5) points past the end of the lists.
        HlsMultivariantPlaylist copy = (HlsMultivariantPlaylist) playlist.copy(Arrays.asList(
                new StreamKey(0, 1), new StreamKey(1, 0), new StreamKey(1, 0), new StreamKey(2, 5)));
        assertEquals(Collections.singletonList(high), copy.variants);
        assertEquals(1, copy.videos.size());
        assertEquals("https://cdn.example/v0.m3u8", copy.videos.get(0).name);
        assertTrue(copy.subtitles.isEmpty());
        // No key selects them, so the audio renditions are dropped just like the subtitles.
        assertTrue(copy.audios.isEmpty());
        // Flags such as hasIndependentSegments carry over to the copy unchanged.
        assertTrue(copy.hasIndependentSegments);
    }

    @Test
    public void chunkReportsWhatItsLoadRead() throws IOException {
        Uri uri = Uri.parse("https://cdn.example/seg1.ts");
        // 188 × 3 = 564 bytes. The chunk spans 2,000,000 to 6,000,000 µs.
        LoadableChunk chunk = new LoadableChunk(new ByteArrayDataSource(new byte[188 * 3]), new DataSpec(uri),
                1, null, 0, null, 2_000_000, 6_000_000) {
            // An anonymous subclass supplies the load and cancel steps; cancelling has nothing to
            // stop here.
            @Override public void cancelLoad() {}

            @Override public void load() throws IOException {
                // load reads the whole source through the chunk's own dataSource and dataSpec
                // fields. The counters behind the getters are checked against what this read.
                dataSource.open(dataSpec);
                DataSourceUtil.readToEnd(dataSource);
                dataSource.close();
            }
        };
        chunk.load();
        // 6,000,000 − 2,000,000 = 4,000,000 µs.
        assertEquals(4_000_000, chunk.getDurationUs());
        assertEquals(564, chunk.getBytesLoaded());
        assertEquals(uri, chunk.getUri());
        // ByteArrayDataSource gives no response headers, so the map is empty.
        assertTrue(chunk.getResponseHeaders().isEmpty());
    }
}
