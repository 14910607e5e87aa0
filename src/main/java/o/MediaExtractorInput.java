package o;

/** Input that a MediaExtractor reads from (o/MediaExtractor). */
public interface MediaExtractorInput {
}
