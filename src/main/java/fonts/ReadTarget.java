package fonts;

/** What a TrackSource reads into. */
public interface ReadTarget {
}
