/*
 * Declares two operations over exoplayer types: process takes a TimestampAdjuster, an
 * ExtractorOutput and a TrackIdGenerator, and emit takes a ParsableByteArray.
 */
package o;
import com.google.android.exoplayer2.extractor.ExtractorOutput;
import com.google.android.exoplayer2.util.TimestampAdjuster;
import com.google.android.exoplayer2.util.ParsableByteArray;
import com.google.android.exoplayer2.extractor.ts.TsPayloadReader;

public interface ChunkHandler {
    void emit(ParsableByteArray appCompatDrawableManager);

    void process(TimestampAdjuster timeBase, ExtractorOutput rtlSpacingHelper, TsPayloadReader.TrackIdGenerator trackIds);
}
