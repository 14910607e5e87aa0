package o;

import java.io.IOException;

/**
 * State machine over readState: 1 reads the stream header, 2 skips pendingSkipBytes, 3 reads an
 * 11-byte tag header, 4 reads the tag body.
 */
public final class FlvStreamExtractor implements parseBundleExtra {
    private boolean firstSampleFound;
    private launchIntent firstTrack;
    private final AppCompatDrawableManager headerBuffer = new AppCompatDrawableManager(4);
    private boolean outputSent;
    private updateQueryHint secondTrack;

    private int blockType;
    private final AppCompatDrawableManager blockHeaderBuffer = new AppCompatDrawableManager(9);
    private long sampleDurationUs;
    private int sampleSize;
    private final AppCompatDrawableManager sampleBuffer = new AppCompatDrawableManager();
    private final AppCompatDrawableManager sampleHeaderBuffer = new AppCompatDrawableManager(11);
    private long sampleOffsetUs;
    private final postUpdateFocusedState timeline = new postUpdateFocusedState();
    private int pendingSkipBytes;
    private int readState = 1;
    private RtlSpacingHelper output;

    @Override
    public void g_() {
    }

    static {
        new launchSuggestion();
    }

    static parseBundleExtra[] createExtractors() {
        return new parseBundleExtra[]{new FlvStreamExtractor()};
    }

    // Checks the signature, the flags byte and that the header is followed by a zero field.
    @Override
    public boolean values(getLeft input) throws IOException {
        boolean result = false;
        input.InstrumentAction(this.headerBuffer.Instrument(), 0, 3);
        this.headerBuffer.toString(0);
        if (this.headerBuffer.onActivityResized() != 4607062) {
            return false;
        }
        input.InstrumentAction(this.headerBuffer.Instrument(), 0, 2);
        this.headerBuffer.toString(0);
        // 250 is 255 minus 5, so any flag bit other than 1 and 4 (the two track bits tested in
        // readHeader) rejects the input.
        if ((this.headerBuffer.extraCallbackWithResult() & 250) != 0) {
            return false;
        }
        input.InstrumentAction(this.headerBuffer.Instrument(), 0, 4);
        this.headerBuffer.toString(0);
        int dataOffset = this.headerBuffer.HaptikSDK$b();
        input.valueOf();
        input.valueOf(dataOffset);
        input.InstrumentAction(this.headerBuffer.Instrument(), 0, 4);
        this.headerBuffer.toString(0);
        if (this.headerBuffer.HaptikSDK$b() == 0) {
            result = true;
        }
        return result;
    }

    @Override
    public int InstrumentAction(getLeft input, performExpand seekPosition) throws IOException {
        getAutoSizeMaxTextSize.valueOf(this.output);
        // Loops until a tag is handled (returns 0) or input ends (returns -1). Skipped tags loop
        // again without returning.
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
    public void $values(RtlSpacingHelper rtlSpacingHelper) {
        this.output = rtlSpacingHelper;
    }

    @Override
    public void valueOf(long position, long timeUs) {
        this.pendingSkipBytes = 0;
        // Seeking to 0 restarts from the stream header and resets the first-sample offset. Any
        // other position resumes at a tag header.
        if (position == 0) {
            this.readState = 1;
            this.firstSampleFound = false;
            return;
        }
        this.readState = 3;
    }

    private boolean readHeader(getLeft input) throws IOException {
        boolean hasSecondTrack = false;
        if (!input.InstrumentAction(this.blockHeaderBuffer.Instrument(), 0, 9, true)) {
            return false;
        }
        this.blockHeaderBuffer.toString(0);
        this.blockHeaderBuffer.ag$a(4);
        int flags = this.blockHeaderBuffer.ak$b();
        boolean hasFirstTrack = (flags & 4) != 0;
        if ((flags & 1) != 0) {
            hasSecondTrack = true;
        }
        // Tracks are created once; later headers never add or remove them.
        if (hasFirstTrack && this.firstTrack == null) {
            this.firstTrack = new launchIntent(this.output.Instrument(8, 1));
        }
        if (hasSecondTrack && this.secondTrack == null) {
            this.secondTrack = new updateQueryHint(this.output.Instrument(9, 2));
        }
        this.output.ag$a();
        // Header size minus the 9 bytes already read, plus the 4-byte field that follows. For
        // example, a size of 9 gives a skip of 4.
        this.pendingSkipBytes = this.blockHeaderBuffer.HaptikSDK$b() - 9 + 4;
        this.readState = 2;
        return true;
    }

    private void skipBox(getLeft input) throws IOException {
        input.Instrument(this.pendingSkipBytes);
        this.pendingSkipBytes = 0;
        this.readState = 3;
    }

    private boolean readBlockHeader(getLeft input) throws IOException {
        if (!input.InstrumentAction(this.sampleHeaderBuffer.Instrument(), 0, 11, true)) {
            return false;
        }
        this.sampleHeaderBuffer.toString(0);
        this.blockType = this.sampleHeaderBuffer.ak$b();
        this.sampleSize = this.sampleHeaderBuffer.onActivityResized();
        // Combines a 24-bit field with one more byte as bits 24–31, then scales by 1000; for
        // example, 1500 becomes 1500000.
        this.sampleDurationUs = ((long) this.sampleHeaderBuffer.onActivityResized()) | (this.sampleHeaderBuffer.ak$b() << 24);
        this.sampleDurationUs *= 1000;
        // Skips the last 3 of the 11 header bytes: 1 type byte, 3 size bytes, 3 + 1 time bytes,
        // then these 3.
        this.sampleHeaderBuffer.ag$a(3);
        this.readState = 4;
        return true;
    }

    // -9223372036854775807L marks an unset time.
    private boolean readBlock(getLeft input) throws IOException {
        boolean handled;
        boolean sampleFound = false;
        long currentTimeUs = currentTimeUs();
        int type = this.blockType;
        if (type == 8 && this.firstTrack != null) {
            startOutput();
            sampleFound = this.firstTrack.valueOf(readBlockData(input), currentTimeUs);
            handled = true;
        } else if (type == 9 && this.secondTrack != null) {
            startOutput();
            sampleFound = this.secondTrack.valueOf(readBlockData(input), currentTimeUs);
            handled = true;
        } else if (type != 18 || this.outputSent) {
            input.Instrument(this.sampleSize);
            handled = false;
        } else {
            sampleFound = this.timeline.valueOf(readBlockData(input), currentTimeUs);
            long durationUs = this.timeline.values();
            // Output is announced here only once a duration is known. Otherwise startOutput
            // announces it later with an unset duration.
            if (durationUs != -9223372036854775807L) {
                this.output.valueOf(new createTabView(this.timeline.InstrumentAction(), this.timeline.Instrument(), durationUs));
                this.outputSent = true;
            }
            handled = true;
        }
        // When no duration is known, the offset is set to minus the first timestamp so the first
        // sample starts at 0. For example, a first timestamp of 2000000 gives an offset of
        // -2000000.
        if (!this.firstSampleFound && sampleFound) {
            this.firstSampleFound = true;
            if (this.timeline.values() == -9223372036854775807L) {
                currentTimeUs = -this.sampleDurationUs;
            } else {
                currentTimeUs = 0;
            }
            this.sampleOffsetUs = currentTimeUs;
        }
        // Every tag body is followed by a 4-byte field, which state 2 skips.
        this.pendingSkipBytes = 4;
        this.readState = 2;
        return handled;
    }

    private AppCompatDrawableManager readBlockData(getLeft input) throws IOException {
        // Grows to at least double the current size to avoid reallocating for each slightly larger
        // sample. For example, a capacity of 100 and a sample of 120 give 200.
        if (this.sampleSize > this.sampleBuffer.values()) {
            this.sampleBuffer.InstrumentAction(new byte[Math.max(this.sampleBuffer.values() * 2, this.sampleSize)], 0);
        } else {
            this.sampleBuffer.toString(0);
        }
        this.sampleBuffer.$values(this.sampleSize);
        input.valueOf(this.sampleBuffer.Instrument(), 0, this.sampleSize);
        return this.sampleBuffer;
    }

    private void startOutput() {
        if (!this.outputSent) {
            this.output.valueOf(new ScrollingTabContainerView$TabClickListener.valueOf(-9223372036854775807L));
            this.outputSent = true;
        }
    }

    /**
     * Before the first sample this is 0 when no duration is known, and the raw timestamp
     * otherwise. After it, the offset plus the timestamp.
     */
    private long currentTimeUs() {
        long timeUs;
        if (this.firstSampleFound) {
            timeUs = this.sampleOffsetUs + this.sampleDurationUs;
        } else if (this.timeline.values() == -9223372036854775807L) {
            timeUs = 0;
        } else {
            timeUs = this.sampleDurationUs;
        }
        return timeUs;
    }
}
