package o;

import android.net.Uri;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.source.LoadEventInfo;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.Loader;
import com.google.android.exoplayer2.upstream.StatsDataSource;
import com.google.android.exoplayer2.util.Assertions;

import java.util.List;
import java.util.Map;

/**
 * Abstract base for a unit of media that a Loader fetches. It stores the request DataSpec, track
 * format, selection reason and data, and start and end times. It wraps the supplied DataSource in
 * a StatsDataSource. Subclasses read through dataSource, so getBytesLoaded, getUri and
 * getResponseHeaders report on those reads. The load and cancel behaviour of Loader.Loadable is
 * left to subclasses.
 */
public abstract class LoadableChunk
    implements Loader.Loadable {

  
  /**
   * Taken from LoadEventInfo.getNewId when the chunk is constructed, so each chunk gets its own id
   * for load events.
   */
  public final long id;

  
  public final DataSpec dataSpec;

  
  public final int type;
  
  public final Format trackInfo;
  
  public final int trackSelectionReason;
  
  public final Object trackSelectionData;
  
  public final long startTimeUs;
  
  public final long endTimeUs;

  
  /**
   * Subclasses must read through this wrapper, not the raw source, so that the byte count, URI and
   * header accessors reflect the load.
   */
  protected final StatsDataSource dataSource;

  public LoadableChunk(
      DataSource dataSource,
      DataSpec dataSpec,
      int type,
      Format trackInfo,
      int trackSelectionReason,
      Object trackSelectionData,
      long startTimeUs,
      long endTimeUs) {
    this.dataSource = new StatsDataSource(dataSource);
    // A null dataSpec fails here at construction rather than later when loading.
    this.dataSpec = Assertions.checkNotNull(dataSpec);
    this.type = type;
    this.trackInfo = trackInfo;
    this.trackSelectionReason = trackSelectionReason;
    this.trackSelectionData = trackSelectionData;
    this.startTimeUs = startTimeUs;
    this.endTimeUs = endTimeUs;
    id = LoadEventInfo.getNewId();
  }

  
  public final long getDurationUs() {
    // Example: start 1,000,000 and end 3,000,000 microseconds give 2,000,000. No check ensures
    // that end is not before start.
    return endTimeUs - startTimeUs;
  }

  
  public final long getBytesLoaded() {
    return dataSource.getBytesRead();
  }

  
  /**
   * Reflects the most recent open, which may differ from dataSpec's URI if the source was
   * redirected.
   */
  public final Uri getUri() {
    return dataSource.getLastOpenedUri();
  }

  
  public final Map<String, List<String>> getResponseHeaders() {
    return dataSource.getLastResponseHeaders();
  }

}
