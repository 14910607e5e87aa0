package o;

public interface ChunkHandler {
    /**
     * emit receives each decoded chunk. process is called from BlockDecoder.init.
     */
    void emit(AppCompatDrawableManager appCompatDrawableManager);

    void process(TimeBase timeBase, RtlSpacingHelper rtlSpacingHelper, PayloadReader.TrackIdSource trackIds);
}
