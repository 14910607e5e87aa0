package fonts;

/** What a TrackSource writes to. */
public interface RtlSpacingHelper {
}
