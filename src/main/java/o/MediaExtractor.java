package o;

import java.io.IOException;

/**
 * Only read and sniff declare IOException. The other three methods do not.
 */
public interface MediaExtractor {
   int read(MediaExtractorInput input, SeekPositionHolder seekPosition) throws IOException;

   void init(RtlSpacingHelper output);

   void seek(long first, long second);

   void flush();

   boolean sniff(MediaExtractorInput input) throws IOException;
}
