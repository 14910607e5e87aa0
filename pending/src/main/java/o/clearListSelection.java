package o;

import android.net.Uri;

import java.util.List;
import java.util.Map;

/**
 * Loadable chunk covering startTimeUs to endTimeUs of one track, with byte, URI and header data
 * read through dataSource.
 */
public abstract class clearListSelection
    implements com.fentavio.storyly.exoplayer2.core.upstream.Loader.InstrumentAction {

  
  public final long id;

  
  public final ResourceManagerInternal$ColorFilterLruCache dataSpec;

  
  public final int type;
  
  public final TrackFormat trackInfo;
  
  public final int dataType;
  
  public final Object trackSelectionData;
  
  public final long startTimeUs;
  
  public final long endTimeUs;

  
  protected final getDimension dataSource;

  public clearListSelection(
      put dataSource,
      ResourceManagerInternal$ColorFilterLruCache dataSpec,
      int type,
      TrackFormat trackInfo,
      int trackSelectionReason,
      Object trackSelectionData,
      long startTimeUs,
      long endTimeUs) {
    // The wrapper is the source for getBytesLoaded, getUri and getResponseHeaders.
    this.dataSource = new getDimension(dataSource);
    this.dataSpec = DataSpecs.copyOf(dataSpec);
    this.type = type;
    this.trackInfo = trackInfo;
    this.dataType = trackSelectionReason;
    this.trackSelectionData = trackSelectionData;
    this.startTimeUs = startTimeUs;
    this.endTimeUs = endTimeUs;
    // Assigned once per instance at construction.
    id = IdGenerator.nextId();
  }

  
  public final long getDurationUs() {
    // Not validated: 2,000,000 to 6,000,000 gives 4,000,000, and an end before the start gives a
    // negative value.
    return endTimeUs - startTimeUs;
  }

  
  public final long getBytesLoaded() {
    return dataSource.valueOf();
  }

  
  public final Uri getUri() {
    return dataSource.InstrumentAction();
  }

  
  public final Map<String, List<String>> getResponseHeaders() {
    return dataSource.ag$a();
  }

}
