/*
 * Parses a tagged media stream in a state loop: read() handles the file header (state 1), skips
 * bytes (state 2), reads an 11-byte block header (state 3), then handles the block body (state 4)
 * and returns to skipping. Type 8 and 9 bodies go to the audio and video readers, type 18 bodies
 * feed a timeline reader that may yield a seek map, and other bodies are skipped. init() must run
 * before read().
 */
package o;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.extractor.ExtractorInput;
import com.google.android.exoplayer2.extractor.ExtractorOutput;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.extractor.IndexSeekMap;
import com.google.android.exoplayer2.extractor.PositionHolder;
import com.google.android.exoplayer2.extractor.SeekMap;
import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.util.ParsableByteArray;

import java.io.IOException;

public final class FlvStreamExtractor implements Extractor {
    private boolean firstSampleFound;
    private AudioTagPayloadReader firstTrack;
    private final ParsableByteArray headerBuffer = new ParsableByteArray(4);
    private boolean outputSent;
    private FlvVideoTagReader secondTrack;

    private int blockType;
    private final ParsableByteArray blockHeaderBuffer = new ParsableByteArray(9);
    private long sampleDurationUs;
    private int sampleSize;
    private final ParsableByteArray sampleBuffer = new ParsableByteArray();
    private final ParsableByteArray sampleHeaderBuffer = new ParsableByteArray(11);
    private long sampleOffsetUs;
    private final ScriptTagPayloadReader timeline = new ScriptTagPayloadReader();
    private int pendingSkipBytes;
    /**
     * Starts at 1 so the first read() begins with the header; seek() moves it back to 1 or on to
     * 3.
     */
    private int readState = 1;
    private ExtractorOutput output;

    @Override
    public void release() {
    }

    public static final ExtractorsFactory FACTORY = FlvStreamExtractor::createExtractors;

    static Extractor[] createExtractors() {
        return new Extractor[]{new FlvStreamExtractor()};
    }

    // Checks the signature, the flags byte and that the header is followed by a zero field.
    @Override
    public boolean sniff(ExtractorInput input) throws IOException {
        boolean result = false;
        input.peekFully(this.headerBuffer.getData(), 0, 3);
        this.headerBuffer.setPosition(0);
        if (this.headerBuffer.readUnsignedInt24() != 4607062) {
            return false;
        }
        // Peeks continue from the current peek position, so this reads the two bytes after the
        // signature, and the next peek reads the 4-byte data offset.
        input.peekFully(this.headerBuffer.getData(), 0, 2);
        this.headerBuffer.setPosition(0);
        if ((this.headerBuffer.readUnsignedShort() & 250) != 0) {
            return false;
        }
        input.peekFully(this.headerBuffer.getData(), 0, 4);
        this.headerBuffer.setPosition(0);
        int dataOffset = this.headerBuffer.readInt();
        input.resetPeekPosition();
        input.advancePeekPosition(dataOffset);
        input.peekFully(this.headerBuffer.getData(), 0, 4);
        this.headerBuffer.setPosition(0);
        if (this.headerBuffer.readInt() == 0) {
            result = true;
        }
        return result;
    }

    @Override
    public int read(ExtractorInput input, PositionHolder seekPosition) throws IOException {
        Assertions.checkStateNotNull(this.output);
        // Loops until a block body is handled (returns 0) or input ends at a header boundary
        // (returns -1); skipped blocks and skip states go round again without returning.
        while (true) {
            int state = this.readState;
            if (state == 1) {
                if (!readHeader(input)) {
                    return -1;
                }
            } else if (state == 2) {
                skipBox(input);
            } else if (state != 3) {
                if (state == 4) {
                    if (readBlock(input)) {
                        return 0;
                    }
                } else {
                    throw new IllegalStateException();
                }
            } else if (!readBlockHeader(input)) {
                return -1;
            }
        }
    }

    @Override
    public void init(ExtractorOutput output) {
        this.output = output;
    }

    @Override
    public void seek(long position, long timeUs) {
        this.pendingSkipBytes = 0;
        // Position 0 means the header must be read again and timestamps rebased; any other
        // position is taken to be the start of a block header.
        if (position == 0) {
            this.readState = 1;
            this.firstSampleFound = false;
            return;
        }
        this.readState = 3;
    }

    private boolean readHeader(ExtractorInput input) throws IOException {
        boolean hasSecondTrack = false;
        if (!input.readFully(this.blockHeaderBuffer.getData(), 0, 9, true)) {
            return false;
        }
        this.blockHeaderBuffer.setPosition(0);
        this.blockHeaderBuffer.skipBytes(4);
        int flags = this.blockHeaderBuffer.readUnsignedByte();
        // Flag value 4 selects the first track and 1 the second; readers that already exist are
        // kept when the header is read again after seek(0).
        boolean hasFirstTrack = (flags & 4) != 0;
        if ((flags & 1) != 0) {
            hasSecondTrack = true;
        }
        if (hasFirstTrack && this.firstTrack == null) {
            this.firstTrack = new AudioTagPayloadReader(this.output.track(8, C.TRACK_TYPE_AUDIO));
        }
        if (hasSecondTrack && this.secondTrack == null) {
            this.secondTrack = new FlvVideoTagReader(this.output.track(9, C.TRACK_TYPE_VIDEO));
        }
        this.output.endTracks();
        // Skips the rest of the header beyond the 9 bytes read, plus the 4-byte field after it; a
        // data offset of 9 gives 4.
        this.pendingSkipBytes = this.blockHeaderBuffer.readInt() - 9 + 4;
        this.readState = 2;
        return true;
    }

    private void skipBox(ExtractorInput input) throws IOException {
        input.skipFully(this.pendingSkipBytes);
        this.pendingSkipBytes = 0;
        this.readState = 3;
    }

    private boolean readBlockHeader(ExtractorInput input) throws IOException {
        if (!input.readFully(this.sampleHeaderBuffer.getData(), 0, 11, true)) {
            return false;
        }
        this.sampleHeaderBuffer.setPosition(0);
        this.blockType = this.sampleHeaderBuffer.readUnsignedByte();
        this.sampleSize = this.sampleHeaderBuffer.readUnsignedInt24();
        // Three bytes form the low 24 bits and the next byte the top 8 bits; for bytes 00 01 00 00
        // this gives 256, which the next line scales to 256000.
        this.sampleDurationUs = ((long) this.sampleHeaderBuffer.readUnsignedInt24()) | (this.sampleHeaderBuffer.readUnsignedByte() << 24);
        this.sampleDurationUs *= 1000;
        this.sampleHeaderBuffer.skipBytes(3);
        this.readState = 4;
        return true;
    }

    // -9223372036854775807L marks an unset time.
    private boolean readBlock(ExtractorInput input) throws IOException {
        boolean handled;
        boolean sampleFound = false;
        // Computed before the body is consumed, so the first sample still sees the time from
        // before the offset is fixed.
        long currentTimeUs = currentTimeUs();
        int type = this.blockType;
        if (type == 8 && this.firstTrack != null) {
            startOutput();
            sampleFound = this.firstTrack.consume(readBlockData(input), currentTimeUs);
            handled = true;
        } else if (type == 9 && this.secondTrack != null) {
            startOutput();
            sampleFound = this.secondTrack.consume(readBlockData(input), currentTimeUs);
            handled = true;
        } else if (type != 18 || this.outputSent) {
            input.skipFully(this.sampleSize);
            handled = false;
        } else {
            sampleFound = this.timeline.consume(readBlockData(input), currentTimeUs);
            long durationUs = this.timeline.getDurationUs();
            // A seek map is sent only once the timeline reports a duration; otherwise a later
            // audio or video block sends an unseekable map through startOutput().
            if (durationUs != -9223372036854775807L) {
                this.output.seekMap(new IndexSeekMap(this.timeline.getKeyFrameTagPositions(), this.timeline.getKeyFrameTimesUs(), durationUs));
                this.outputSent = true;
            }
            handled = true;
        }
        // On the first sample, fixes the offset added to later header times: with no known
        // duration, a first block at 5,000,000 us gives offset -5,000,000, so a block at 5,040,000
        // us maps to 40,000 us.
        if (!this.firstSampleFound && sampleFound) {
            this.firstSampleFound = true;
            if (this.timeline.getDurationUs() == -9223372036854775807L) {
                currentTimeUs = -this.sampleDurationUs;
            } else {
                currentTimeUs = 0;
            }
            this.sampleOffsetUs = currentTimeUs;
        }
        // Every body is followed by a 4-byte field, skipped in state 2 before the next block
        // header.
        this.pendingSkipBytes = 4;
        this.readState = 2;
        return handled;
    }

    private ParsableByteArray readBlockData(ExtractorInput input) throws IOException {
        if (this.sampleSize > this.sampleBuffer.capacity()) {
            // Grows to the larger of double capacity and the needed size, so from 300 bytes a
            // 400-byte block gives 600; smaller blocks reuse the array.
            this.sampleBuffer.reset(new byte[Math.max(this.sampleBuffer.capacity() * 2, this.sampleSize)], 0);
        } else {
            this.sampleBuffer.setPosition(0);
        }
        this.sampleBuffer.setLimit(this.sampleSize);
        input.readFully(this.sampleBuffer.getData(), 0, this.sampleSize);
        return this.sampleBuffer;
    }

    private void startOutput() {
        if (!this.outputSent) {
            // Makes sure a seek map is sent, once, before any sample; the unset duration marks the
            // length as unknown.
            this.output.seekMap(new SeekMap.Unseekable(-9223372036854775807L));
            this.outputSent = true;
        }
    }

    private long currentTimeUs() {
        long timeUs;
        // Before the first sample, time is 0 when no duration is known, else the raw header time;
        // afterwards it is the header time plus the offset set in readBlock().
        if (this.firstSampleFound) {
            timeUs = this.sampleOffsetUs + this.sampleDurationUs;
        } else if (this.timeline.getDurationUs() == -9223372036854775807L) {
            timeUs = 0;
        } else {
            timeUs = this.sampleDurationUs;
        }
        return timeUs;
    }
}
