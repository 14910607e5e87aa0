package o;

/** Output of one track that RtlSpacingHelper.selectTab answers with (o/RtlSpacingHelper). */
public interface TrackOutput {
}
