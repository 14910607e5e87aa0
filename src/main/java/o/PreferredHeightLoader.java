/*
 * Binary-search seeking for a FLAC stream. The constructor maps a seek time to a sample number
 * through the stream metadata. The nested seeker probes the input at a byte position for two
 * consecutive frame headers and reads their first sample numbers. It then tells the search whether
 * the target sample lies between them, after them or before them. The int passed as samplerHeight
 * is forwarded to every frame header check.
 */
package o;

import com.google.android.exoplayer2.extractor.BinarySearchSeeker;
import com.google.android.exoplayer2.extractor.ExtractorInput;
import com.google.android.exoplayer2.extractor.FlacFrameReader;
import com.google.android.exoplayer2.extractor.FlacStreamMetadata;

import java.io.IOException;

final class PreferredHeightLoader extends BinarySearchSeeker {

    public PreferredHeightLoader(
        final FlacStreamMetadata view, final int samplerHeight,
        long timeUs, long durationUs) {
        // The time range runs from sample 0 to totalSamples, while timeUs and durationUs fill the
        // byte bounds of the search. The minimum search range is the larger of 6 and the stream's
        // minimum frame size.
        super(
            sampleTimeUs -> view.getSampleNumber(sampleTimeUs),
            new PreferredHeightLoader.PreferredHeightSeeker(view, samplerHeight),
            view.getDurationUs(),
            0L,
            view.totalSamples,
            timeUs,
            durationUs,
            view.getApproxBytesPerFrame(),
            Math.max(6, view.minFrameSize));
    }

    static final class PreferredHeightSeeker
        implements BinarySearchSeeker.TimestampSeeker {

        private final FlacStreamMetadata view;
        private final int height;
        /**
         * Reused across header checks; a successful check leaves the frame's first sample number
         * here.
         */
        private final FlacFrameReader.SampleNumberHolder searchState;

        private PreferredHeightSeeker(FlacStreamMetadata view, int height) {
            this.view = view;
            this.height = height;
            this.searchState = new FlacFrameReader.SampleNumberHolder();
        }

        @Override
        public BinarySearchSeeker.TimestampSearchResult searchForTimestamp(ExtractorInput input, long
            targetTimestampUs) throws IOException {
            // Despite the Us names, the target and both results are sample numbers, because the
            // converter turns seek times into sample numbers. Take frames starting at samples 4096
            // and 8192: target 5000 is found, target 9000 gives underestimated with 8192, and
            // target 3000 gives overestimated with 4096 from the starting position.
            final long inputPosition = input.getPosition();
            final long expectedTimestampUs = searchTimestamp(input);
            final long expectedEndPosition = input.getPeekPosition();

            // Skips at least one minimal frame's length so the second search cannot find the same
            // header again.
            input.advancePeekPosition(Math.max(6, view.minFrameSize));

            final long nextTimestampUs = searchTimestamp(input);
            final long nextEndPosition = input.getPeekPosition();

            if (expectedTimestampUs <= targetTimestampUs && nextTimestampUs > targetTimestampUs) {
                return BinarySearchSeeker.TimestampSearchResult.targetFoundResult(
                    expectedEndPosition);
            }

            if (nextTimestampUs <= targetTimestampUs) {
                return BinarySearchSeeker.TimestampSearchResult.underestimatedResult(
                    nextTimestampUs, nextEndPosition);
            }

            return BinarySearchSeeker.TimestampSearchResult.overestimatedResult(
                expectedTimestampUs, inputPosition);
        }

        @Override
        public void onSeekFinished() {
        }

        /**
         * If no header turns up before the last 6 bytes, the peek position moves to the end of the
         * input and totalSamples is returned, placing the probe past the last frame.
         */
        private long searchTimestamp(ExtractorInput input) throws IOException {
            // Advance one byte at a time until a frame header is found or the input is nearly exhausted
            while (input.getPeekPosition() < input.getLength() - 6
                && !FlacFrameReader
                .checkFrameHeaderFromPeek(input, view, height, searchState)) {
                input.advancePeekPosition(1);
            }
            if (input.getPeekPosition() < input.getLength() - 6) {
                return searchState.sampleNumber;
            }

            input.advancePeekPosition((int) (input.getLength() - input
                .getPeekPosition()));
            return view.totalSamples;
        }
    }

}
