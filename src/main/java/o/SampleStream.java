package o;

import com.google.android.exoplayer2.FormatHolder;
import com.google.android.exoplayer2.decoder.DecoderInputBuffer;

import java.io.IOException;

/**
 * A stream of media samples.
 */
public interface SampleStream {

  /** Returns whether data is available to be read. */
  boolean isReady();

  /** Throws the error that prevents data from being read, if there is one. */
  void maybeThrowError() throws IOException;

  /** Reads the next format or buffer of data, as controlled by {@code readFlags}. */
  int readData(FormatHolder formatHolder, DecoderInputBuffer buffer, int readFlags);

  /** Skips data up to {@code positionUs} and returns the number of samples skipped. */
  int skipData(long positionUs);

}
