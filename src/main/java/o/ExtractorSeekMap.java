package o;

/** Seek map that an RtlSpacingHelper is given (o/RtlSpacingHelper). */
public interface ExtractorSeekMap {
}
