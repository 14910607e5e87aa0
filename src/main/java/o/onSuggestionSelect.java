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

public final class onSuggestionSelect implements SectionPayloadReader {
    private TimestampAdjuster filterRef;
    private Format listWindow;
    private TrackOutput tabSelector;

    /**
     * str is used only as the mime type of the first window.
     */
    public onSuggestionSelect(String str) {
        listWindow = new Format.Builder().setSampleMimeType(str).build();
    }

    @Override
    public void init(TimestampAdjuster filter, ExtractorOutput helper, TsPayloadReader.TrackIdGenerator trackIds) {
        filterRef = filter;
        trackIds.generateNewId();
        tabSelector = helper.track(trackIds.getTrackId(), 5);
        tabSelector.format(listWindow);
    }

    /**
     * Writes all remaining bytes as one sample at the adjuster's time, or nothing while either
     * value is unset. A changed offset first rebuilds listWindow and sets it on the track again.
     */
    @Override
    public void consume(ParsableByteArray source) {
        prepare();
        long time = filterRef.getLastAdjustedTimestampUs();
        long offset = filterRef.getTimestampOffsetUs();
        // -9223372036854775807L marks an unset time.
        if (!(time == -9223372036854775807L || offset == -9223372036854775807L)) {
            if (offset != listWindow.subsampleOffsetUs) {
                listWindow = listWindow.buildUpon().setSubsampleOffsetUs(offset).build();
                tabSelector.format(listWindow);
            }
            int size = source.bytesLeft();
            tabSelector.sampleData(source, size);
            tabSelector.sampleMetadata(time, 1, size, 0, null);
        }
    }

    private void prepare() {
        Assertions.checkStateNotNull(filterRef);
        Util.castNonNull(tabSelector);
    }
}
