/*
 * ExoPlayer extractor that reads a whole subtitle file into memory, decodes it once with the given
 * SubtitleDecoder, and writes each cue event as a key-frame sample on a single text track in the
 * cue format. A small state machine drives it. init declares the track and a seek map with one
 * point. read buffers input until the end, then decodes and writes every sample. A seek that
 * arrives after that point makes read skip the input to its end and write again only the samples
 * from the seek time onward. Decoded times and encoded cue samples stay in two parallel lists for
 * the life of the extractor, so later seeks reuse them without decoding again.
 */
package o;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.ParserException;
import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.extractor.ExtractorInput;
import com.google.android.exoplayer2.extractor.ExtractorOutput;
import com.google.android.exoplayer2.extractor.IndexSeekMap;
import com.google.android.exoplayer2.extractor.PositionHolder;
import com.google.android.exoplayer2.extractor.TrackOutput;
import com.google.android.exoplayer2.text.CueEncoder;
import com.google.android.exoplayer2.text.SubtitleDecoder;
import com.google.android.exoplayer2.text.SubtitleDecoderException;
import com.google.android.exoplayer2.text.SubtitleInputBuffer;
import com.google.android.exoplayer2.text.SubtitleOutputBuffer;
import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.util.ParsableByteArray;
import com.google.android.exoplayer2.util.Util;
import com.google.common.primitives.Ints;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

/**
 * Extractor that decodes a whole subtitle stream and writes the decoded cues as samples.
 */
public class SubtitleExtractor implements Extractor {

    /**
     * CREATED until init, INITIALIZED before the buffer is sized, BUFFER while reading, END once
     * samples are written, SEEKING when a seek arrives after END, and RELEASED after release.
     */
    private static final int STATE_CREATED = 0;
    private static final int STATE_INITIALIZED = 1;
    private static final int STATE_BUFFER = 2;
    private static final int STATE_SEEKING = 3;
    private static final int STATE_END = 4;
    private static final int STATE_RELEASED = 5;

    /**
     * Buffer size used when the input length is unknown, and also the growth step whenever the
     * buffer fills.
     */
    private static final int INITIAL_SUBTITLE_SIZE = 1024;
    /**
     * Means no seek has happened yet, so writeSamples starts from the first sample.
     */
    private static final long TIME_UNSET = -9223372036854775807L;
    private static final long LENGTH_UNSET = -1L;
    /**
     * Returned by read once the state is END, and also compared with input read and skip results
     * to detect the end of input.
     */
    private static final int RESULT_END_OF_INPUT = -1;
    private static final int RESULT_CONTINUE = 0;
    private static final int TRACK_TYPE_TEXT = 3;
    private static final int BUFFER_FLAG_KEY_FRAME = 1;

    private final SubtitleDecoder decoder;
    private final ParsableByteArray sampleBuffer;
    private final Format format;
    /**
     * Event times in microseconds, parallel to samples: entry i of each list belongs to the same
     * cue event, and writeSamples checks that the sizes match.
     */
    private final List<Long> timesUs;
    private final List<ParsableByteArray> samples;

    private ExtractorOutput output;
    private TrackOutput trackOutput;
    private int state;
    private int bytesRead;
    private long lastSeekUs;

    public SubtitleExtractor(SubtitleDecoder decoder, Format format) {
        this.decoder = decoder;
        sampleBuffer = new ParsableByteArray();
        // Samples are re-encoded cues, so the track format gets the cue MIME type while the
        // original sample MIME type is kept as the codecs string.
        this.format =
                format.buildUpon()
                        .setSampleMimeType("text/x-exoplayer-cues")
                        .setCodecs(format.sampleMimeType)
                        .build();
        timesUs = new ArrayList<>();
        samples = new ArrayList<>();
        state = STATE_CREATED;
        lastSeekUs = TIME_UNSET;
    }

    @Override
    public boolean sniff(ExtractorInput input) throws IOException {
        // Claims every input without reading any of it.
        return true;
    }

    @Override
    public void init(ExtractorOutput output) {
        Assertions.checkState(state == STATE_CREATED);
        this.output = output;
        // A single text track with id 0 is the only output.
        trackOutput = this.output.track(0, TRACK_TYPE_TEXT);

        this.output.endTracks();
        // The seek map has one point, time 0 at byte position 0, and an unset duration, so every
        // seek restarts reading at the start of the input.
        this.output.seekMap(new IndexSeekMap(new long[]{0}, new long[]{0}, TIME_UNSET));
        trackOutput.format(format);
        state = STATE_INITIALIZED;
    }

    @Override
    public int read(ExtractorInput input, PositionHolder seekPosition) throws IOException {
        // read requires that init has run and that release has not.
        Assertions.checkState(state != STATE_CREATED && state != STATE_RELEASED);

        if (state == STATE_INITIALIZED) {
            // Sizes the buffer to the full known length, or to 1024 bytes when the length is
            // unknown; checkedCast throws if the length does not fit in an int. For example, a
            // 3000-byte input gets a 3000-byte buffer.
            sampleBuffer.reset(
                    input.getLength() != LENGTH_UNSET
                            ? Ints.checkedCast(input.getLength())
                            : INITIAL_SUBTITLE_SIZE);
            bytesRead = 0;
            state = STATE_BUFFER;
        }

        // Each read call pulls at most one chunk, and decoding waits until readChunk reports that
        // the whole input is buffered.
        if (state == STATE_BUFFER && readChunk(input)) {
            decodeSamples();
            writeSamples();
            state = STATE_END;
        }
        // Used when a seek came after the samples were written: the cached samples are written
        // again from the seek time, without decoding. The state changes only when a skip reports
        // end of input, so after the remaining bytes are skipped, one more read call is needed.
        if (state == STATE_SEEKING && isEnded(input)) {
            writeSamples();
            state = STATE_END;
        }

        return state == STATE_END ? RESULT_END_OF_INPUT : RESULT_CONTINUE;
    }

    @Override
    public void seek(long position, long timeUs) {
        Assertions.checkState(state != STATE_CREATED && state != STATE_RELEASED);

        // The seek time is stored even in INITIALIZED or BUFFER, so the first write after decoding
        // also starts at that time.
        lastSeekUs = timeUs;
        // A seek during buffering drops the bytes read so far: back in INITIALIZED, read resets
        // the buffer and reads again from position 0.
        if (state == STATE_BUFFER) {
            state = STATE_INITIALIZED;
        }
        // Decoded samples are kept, so a seek after END only has to replay them.
        if (state == STATE_END) {
            state = STATE_SEEKING;
        }
    }

    @Override
    public void release() {
        // Repeated release calls free the decoder only once.
        if (state == STATE_RELEASED) {
            return;
        }

        decoder.release();
        state = STATE_RELEASED;
    }

    private static boolean isEnded(ExtractorInput input) throws IOException {
        // Skips up to the known length, or 1024 bytes when the length is unknown, and returns true
        // only when skip reports end of input.
        return input.skip(
                input.getLength() != LENGTH_UNSET
                        ? Ints.checkedCast(input.getLength())
                        : INITIAL_SUBTITLE_SIZE)
                == RESULT_END_OF_INPUT;
    }

    private boolean readChunk(ExtractorInput input) throws IOException {
        // A full buffer grows by 1024 bytes. With an unknown length, a 2500-byte file starts at
        // 1024 bytes and grows to 2048 and then 3072 over later calls.
        if (sampleBuffer.capacity() == bytesRead) {
            sampleBuffer.ensureCapacity(bytesRead + INITIAL_SUBTITLE_SIZE);
        }
        int readResult =
                input.read(
                        sampleBuffer.getData(),
                        bytesRead,
                        sampleBuffer.capacity() - bytesRead);
        // A -1 result is not added, so bytesRead stays equal to the count of bytes actually read.
        if (readResult != RESULT_END_OF_INPUT) {
            bytesRead += readResult;
        }

        long inputLength = input.getLength();
        // Finished when a known length has been fully read, or when read reports end of input;
        // with an unknown length, the second case is the only way out.
        return (inputLength != LENGTH_UNSET && bytesRead == inputLength)
                || readResult == RESULT_END_OF_INPUT;
    }

    private void decodeSamples() throws IOException {
        try {
            // Polls every 5 ms until the decoder has a free input buffer, with no limit on how
            // long it waits.
            SubtitleInputBuffer inputBuffer = decoder.dequeueInputBuffer();
            while (inputBuffer == null) {
                Thread.sleep(5);
                inputBuffer = decoder.dequeueInputBuffer();
            }
            // The whole file goes into one input buffer, whose limit is set to the number of bytes
            // actually read.
            inputBuffer.ensureSpaceForWrite(bytesRead);
            ByteBuffer data = inputBuffer.data;
            data.put(sampleBuffer.getData(), /* offset= */ 0, bytesRead);
            ((Buffer) inputBuffer.data).limit(bytesRead);
            decoder.queueInputBuffer(inputBuffer);

            // Waits the same way for the decoder to produce output for that single input.
            SubtitleOutputBuffer outputBuffer = decoder.dequeueOutputBuffer();
            while (outputBuffer == null) {
                Thread.sleep(5);
                outputBuffer = decoder.dequeueOutputBuffer();
            }
            // Each event time becomes one sample holding every cue active at that time, encoded
            // with CueEncoder. For example, events at 0, 1.5 s and 3 s yield three samples at 0,
            // 1,500,000 and 3,000,000 µs.
            for (int i = 0; i < outputBuffer.getEventTimeCount(); i++) {
                byte[] cuesSample = new CueEncoder().encode(outputBuffer.getCues(outputBuffer.getEventTime(i)));
                timesUs.add(outputBuffer.getEventTime(i));
                samples.add(new ParsableByteArray(cuesSample));
            }
            // The output buffer is released once its cues are encoded.
            outputBuffer.release();
        } catch (InterruptedException e) {
            // Restores the interrupt flag before turning the interruption into an IOException that
            // read can throw.
            Thread.currentThread().interrupt();
            throw new InterruptedIOException();
        } catch (SubtitleDecoderException e) {
            // A decoder failure surfaces as a ParserException for malformed content.
            throw ParserException.createForMalformedContainer("SubtitleDecoder failed.", e);
        }
    }

    private void writeSamples() {
        Assertions.checkNotNull(trackOutput);
        // Each time must pair with exactly one sample.
        Assertions.checkState(timesUs.size() == samples.size());

        // With inclusive set, the floor search returns the last time not greater than the seek
        // time. For example, with times 0, 2 s and 5 s, a seek to 3 s starts at index 1, so the
        // cue active at 3 s is written again.
        int startIndex =
                lastSeekUs == TIME_UNSET
                        ? 0
                        : Util.binarySearchFloor(
                                timesUs, lastSeekUs, /* inclusive= */ true, /* strictMonotonic= */ true);
        for (int i = startIndex; i < samples.size(); i++) {
            ParsableByteArray currentSample = samples.get(i);
            // The position is reset because sampleData consumes the array, and the same sample may
            // be written again after a later seek.
            currentSample.setPosition(0);
            int sampleSize = currentSample.getData().length;
            trackOutput.sampleData(currentSample, sampleSize);
            // Every cue sample is flagged as a key frame, with no offset and no encryption data.
            trackOutput.sampleMetadata(
                    timesUs.get(i), BUFFER_FLAG_KEY_FRAME, sampleSize, /* offset= */ 0, null);
        }
    }

}
