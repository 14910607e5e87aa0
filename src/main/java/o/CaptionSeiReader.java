/*
 * Creates one closed-caption track per given Format and feeds caption payloads to them.
 * createTracks must run before consume. It fills the selectors array in list order with text
 * tracks (ExoPlayer track type 3), and each track's format copies the mime type, language,
 * selection flags, accessibility channel and initialization data from the matching Format. consume
 * passes each timestamped payload and all tracks to SampleParser.process.
 */
package o;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.extractor.ExtractorOutput;
import com.google.android.exoplayer2.extractor.TrackOutput;
import com.google.android.exoplayer2.extractor.ts.TsPayloadReader;
import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.util.ParsableByteArray;

import java.util.List;

public final class CaptionSeiReader
{
    private final TrackOutput[] selectors;
    private final List<Format> windows;
    
    public CaptionSeiReader(final List<Format> windows) {
        this.windows = windows;
        // Sized from the list here, but each slot stays null until createTracks fills it.
        this.selectors = new TrackOutput[windows.size()];
    }
    
    public void createTracks(final ExtractorOutput output, final TsPayloadReader.TrackIdGenerator idGenerator) {
        for (int i = 0; i < this.selectors.length; ++i) {
            // A fresh id is generated before each track is requested, so every caption format gets
            // its own track id.
            idGenerator.generateNewId();
            final TrackOutput selected = output.track(idGenerator.getTrackId(), 3);
            final Format format = this.windows.get(i);
            final String mimeType = format.sampleMimeType;
            // Only CEA-608 and CEA-708 pass. Any other mime type throws IllegalArgumentException,
            // and by then the track has already been created.
            Assertions.checkArgument("application/cea-608".equals(mimeType) || "application/cea-708".equals(mimeType), new StringBuilder("Invalid closed caption mime type provided: ").append(mimeType).toString());
            String s;
            // The format's own id is used if it has one, otherwise the generator's current format
            // id.
            if (format.id != null) {
                s = format.id;
            }
            else {
                s = idGenerator.getFormatId();
            }
            selected.format(new Format.Builder().setId(s).setSampleMimeType(mimeType).setSelectionFlags(format.selectionFlags).setLanguage(format.language).setAccessibilityChannel(format.accessibilityChannel).setInitializationData(format.initializationData).build());
            this.selectors[i] = selected;
        }
    }
    
    public void consume(final long timeUs, final ParsableByteArray data) {
        SampleParser.process(timeUs, data, this.selectors);
    }
}
