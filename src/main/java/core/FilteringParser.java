package core;

import android.net.Uri;

import com.google.android.exoplayer2.offline.StreamKey;

import com.google.android.exoplayer2.offline.FilterableManifest;
import com.google.android.exoplayer2.upstream.ParsingLoadable;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

/**
 * Decorates another parser and only forwards tracks that are present in the list of {@link
 * StreamKey StreamKeys}.
 *
 * <p>If no list or an empty list of {@link StreamKey StreamKeys} is given, the parsed result is
 * returned unfiltered.
 */
public final class FilteringParser<T extends FilterableManifest<T>>
    implements ParsingLoadable.Parser {

  private final ParsingLoadable.Parser<? extends T> loader;
  private final List<StreamKey> streamKeys;

  public FilteringParser(
      ParsingLoadable.Parser<? extends T> loader, List<StreamKey> streamKeys) {
    this.loader = loader;
    this.streamKeys = streamKeys;
  }

  /**
   * The interface is used raw, so this returns Object. Callers that need the typed manifest call
   * parseFiltered.
   */
  @Override
  public Object parse(Uri uri, InputStream inputStream) throws IOException {
    return parseFiltered(uri, inputStream);
  }

  public T parseFiltered(Uri uri, InputStream inputStream) throws IOException {
    T manifest = loader.parse(uri, inputStream);
    // Null or empty keys return the manifest exactly as parsed. Otherwise the manifest filters
    // itself by the keys.
    return streamKeys == null || streamKeys.isEmpty() ? manifest : manifest.copy(streamKeys);
  }
}
