package o;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.extractor.ExtractorOutput;
import com.google.android.exoplayer2.extractor.TrackOutput;
import com.google.android.exoplayer2.extractor.ts.SectionPayloadReader;
import com.google.android.exoplayer2.extractor.ts.TsPayloadReader;
import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.util.ParsableByteArray;
import com.google.android.exoplayer2.util.TimestampAdjuster;
import com.google.android.exoplayer2.util.Util;

public final class PassthroughSectionPayloadReader implements SectionPayloadReader {
    private TimestampAdjuster timestampAdjuster;
    private Format format;
    private TrackOutput output;

    /**
     * mimeType is used only as the mime type of the first format.
     */
    public PassthroughSectionPayloadReader(String mimeType) {
        format = new Format.Builder().setSampleMimeType(mimeType).build();
    }

    @Override
    public void init(TimestampAdjuster timestampAdjuster, ExtractorOutput extractorOutput, TsPayloadReader.TrackIdGenerator trackIds) {
        this.timestampAdjuster = timestampAdjuster;
        trackIds.generateNewId();
        output = extractorOutput.track(trackIds.getTrackId(), 5);
        output.format(format);
    }

    /**
     * Writes all remaining bytes as one sample at the adjuster's time, or nothing while either
     * value is unset. A changed offset first rebuilds the format and sets it on the track again.
     */
    @Override
    public void consume(ParsableByteArray source) {
        prepare();
        long time = timestampAdjuster.getLastAdjustedTimestampUs();
        long offset = timestampAdjuster.getTimestampOffsetUs();
        // -9223372036854775807L marks an unset time.
        if (!(time == -9223372036854775807L || offset == -9223372036854775807L)) {
            if (offset != format.subsampleOffsetUs) {
                format = format.buildUpon().setSubsampleOffsetUs(offset).build();
                output.format(format);
            }
            int size = source.bytesLeft();
            output.sampleData(source, size);
            output.sampleMetadata(time, 1, size, 0, null);
        }
    }

    private void prepare() {
        Assertions.checkStateNotNull(timestampAdjuster);
        Util.castNonNull(output);
    }
}
