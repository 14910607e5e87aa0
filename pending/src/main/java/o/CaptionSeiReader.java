package o;

import java.util.List;

public final class CaptionSeiReader
{
    private final SampleOutput[] selectors;
    private final List<TrackFormat> windows;
    
    public CaptionSeiReader(final List<TrackFormat> windows) {
        this.windows = windows;
        // Holds one output per format, filled by createTracks. Entries stay null until then.
        this.selectors = new SampleOutput[windows.size()];
    }
    
    public void createTracks(final RtlSpacingHelper output, final TrackIdSource.Generator idGenerator) {
        for (int i = 0; i < this.selectors.length; ++i) {
            // next() must run before getTrackId so that each track gets a new ID.
            idGenerator.next();
            final SampleOutput selected = output.Instrument(idGenerator.getTrackId(), 3);
            final TrackFormat format = this.windows.get(i);
            final String mimeType = format.sampleMimeType;
            // Only CEA-608 and CEA-708 are accepted. Any other type stops the loop, leaving
            // earlier outputs already set.
            ArgumentChecks.checkArgument("application/cea-608".equals(mimeType) || "application/cea-708".equals(mimeType), new StringBuilder("Invalid closed caption mime type provided: ").append(mimeType).toString());
            String s;
            // The format's own id takes priority over a generated one.
            if (format.id != null) {
                s = format.id;
            }
            else {
                s = idGenerator.getFormatId();
            }
            selected.setFormat(new TrackFormat.Builder().setId(s).setSampleMimeType(mimeType).setSelectionFlags(format.selectionFlags).setLanguage(format.language).setAccessibilityChannel(format.accessibilityChannel).setInitializationData(format.initializationData).build());
            this.selectors[i] = selected;
        }
    }
    
    public void consume(final long timeUs, final AppCompatDrawableManager data) {
        CaptionSeiUtil.consume(timeUs, data, this.selectors);
    }
}
