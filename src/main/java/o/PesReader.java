/*
 * Parses MPEG transport stream PES packets. Each packet is split into a 9-byte header, a header
 * extension that may hold timestamps, and a payload that is forwarded to the wrapped
 * ElementaryStreamReader. consume runs a state machine on readState: a unit-start flag moves it to
 * header reading, and the header, extension and payload states then follow in turn. readBytes lets
 * a partial read resume on the next call by counting progress in extraParsedBytes. init must run
 * before consume because it supplies the TimestampAdjuster, and seek returns the reader to waiting
 * for the next packet start.
 */
package o;

import com.google.android.exoplayer2.ParserException;
import com.google.android.exoplayer2.extractor.ExtractorOutput;
import com.google.android.exoplayer2.extractor.ts.ElementaryStreamReader;
import com.google.android.exoplayer2.extractor.ts.TsPayloadReader;
import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.util.ParsableBitArray;
import com.google.android.exoplayer2.util.ParsableByteArray;
import com.google.android.exoplayer2.util.TimestampAdjuster;

public final class PesReader implements TsPayloadReader {
    private final ElementaryStreamReader trackOutput;
    /**
     * One 10-byte buffer is reused: first for the 9 header bytes, then for up to 10 extension
     * bytes, which is room for two 5-byte timestamps.
     */
    private final ParsableBitArray headerScratch;
    private static final int STATE_FINDING_HEADER = 0;
    private static final int STATE_READING_HEADER = 1;
    private static final int STATE_READING_HEADER_EXTENSION = 2;
    private static final int STATE_READING_PAYLOAD = 3;
    private static final int HEADER_SIZE = 9;
    private static final int MAX_HEADER_EXTENSION_SIZE = 10;
    /**
     * Payload bytes still due in the current packet, or -1 when the length is unknown.
     */
    private int remaining;
    /**
     * Holds the extension length read from the header's ninth byte.
     */
    private int timeUs;
    private boolean hasExtra;
    private boolean crcPresent;
    private int readState;
    /**
     * Bytes gathered so far in the current state; setReadState resets it to zero.
     */
    private int extraParsedBytes;
    private boolean extraFlag;
    /**
     * Set once the second timestamp has been given to the adjuster; seek clears it.
     */
    private boolean dataAlignmentIndicator;
    private TimestampAdjuster filter;
    private long timeValue;

    public PesReader(ElementaryStreamReader payloadReader) {
        trackOutput = payloadReader;
        headerScratch = new ParsableBitArray(new byte[MAX_HEADER_EXTENSION_SIZE]);
        readState = STATE_FINDING_HEADER;
    }

    @Override
    public void init(TimestampAdjuster adjuster, ExtractorOutput helper, TsPayloadReader.TrackIdGenerator trackIds) {
        filter = adjuster;
        trackOutput.createTracks(helper, trackIds);
    }

    @Override
    public final void seek() {
        readState = STATE_FINDING_HEADER;
        // STATE_FINDING_HEADER serves here and elsewhere as the number 0. STATE_READING_HEADER and
        // STATE_READING_HEADER_EXTENSION likewise serve as 1 and 2 in bit skips.
        extraParsedBytes = STATE_FINDING_HEADER;
        dataAlignmentIndicator = false;
        trackOutput.seek();
    }

    @Override
    public final void consume(ParsableByteArray source, int i) throws ParserException {
        // Throws if init has not supplied the adjuster.
        Assertions.checkStateNotNull(filter);
        // Flag bit 1 marks the start of a new packet. A payload in progress is finished, with a
        // warning if its declared length was not reached, and a partial header or extension is
        // dropped.
        if ((i & 1) != 0) {
            switch (readState) {
                case STATE_FINDING_HEADER /*0*/:
                case STATE_READING_HEADER /*1*/:
                    break;
                case STATE_READING_PAYLOAD /*3*/:
                    if (remaining != -1) {
                        MediaLog.warn();
                    }
                    trackOutput.packetFinished();
                    break;
                case STATE_READING_HEADER_EXTENSION /*2*/:
                    MediaLog.warn();
                    break;
                default:
                    throw new IllegalStateException();
            }
            setReadState(STATE_READING_HEADER);
        }
        while (source.bytesLeft() > 0) {
            switch (readState) {
                case STATE_FINDING_HEADER /*0*/:
                    // Until a unit start arrives, all bytes are discarded.
                    source.skipBytes(source.bytesLeft());
                    break;
                case STATE_READING_HEADER /*1*/:
                    if (readBytes(source, headerScratch.data, HEADER_SIZE)) {
                        // A bad start code sends the reader back to discarding.
                        setReadState(readHeader() ? STATE_READING_HEADER_EXTENSION : STATE_FINDING_HEADER);
                    }
                    break;
                case STATE_READING_PAYLOAD /*3*/:
                    int available = source.bytesLeft();
                    int i2 = remaining;
                    int i3 = i2 == -1 ? STATE_FINDING_HEADER : available - i2;
                    // When the payload size is known, limit the data to what is left of it.
                    if (i3 > 0) {
                        // Example: 100 bytes left with remaining 60 gives an excess of 40. The
                        // limit then lets 60 bytes through, remaining reaches 0 and the packet is
                        // finished.
                        available -= i3;
                        source.setLimit(source.getPosition() + available);
                    }
                    trackOutput.consume(source);
                    i2 = remaining;
                    if (i2 != -1) {
                        i2 -= available;
                        remaining = i2;
                        if (i2 == 0) {
                            trackOutput.packetFinished();
                            setReadState(STATE_READING_HEADER);
                        }
                    } else {
                        // With an unknown length the packet runs until the next unit start, which
                        // finishes it above.
                        continue;
                    }
                    break;
                case STATE_READING_HEADER_EXTENSION /*2*/:
                    // Up to 10 extension bytes are stored, then the null target skips the rest.
                    // Because extraParsedBytes carries over, the second call counts on from where
                    // the first stopped. With length 14 it stores 10 and skips 4; with length 5 it
                    // stores 5, and the second call returns true at once.
                    if (readBytes(source, headerScratch.data, Math.min(MAX_HEADER_EXTENSION_SIZE, timeUs))) {
                        if (readBytes(source, null, timeUs)) {
                            readTimestamp();
                            // Flag 4 is added to the caller's flags when extraFlag was set in the
                            // header.
                            i |= extraFlag ? 4 : STATE_FINDING_HEADER;
                            trackOutput.packetStarted(timeValue, i);
                            setReadState(STATE_READING_PAYLOAD);
                        }
                    }
                    break;
                default:
                    throw new IllegalStateException();
            }
        }
    }

    private void setReadState(int i) {
        readState = i;
        extraParsedBytes = STATE_FINDING_HEADER;
    }

    private boolean readBytes(ParsableByteArray source, byte[] target, int i) {
        // Returns true once i bytes in total have been gathered for the current state. Otherwise
        // it takes what is available and returns false, so the next call resumes.
        int min = Math.min(source.bytesLeft(), i - extraParsedBytes);
        if (min <= 0) {
            return true;
        }
        if (target == null) {
            source.skipBytes(min);
        } else {
            source.readBytes(target, extraParsedBytes, min);
        }
        this.extraParsedBytes += min;
        if (this.extraParsedBytes != i) {
            return false;
        }
        return true;
    }

    private boolean readHeader() {
        headerScratch.setPosition(STATE_FINDING_HEADER);
        // The first 24 bits must be the PES start code prefix 0x000001.
        if (headerScratch.readBits(24) != 1) {
            MediaLog.warn();
            remaining = -1;
            return false;
        }
        // Skips the 8-bit stream id, reads the 16-bit packet length, picks extraFlag, hasExtra and
        // crcPresent out of the flag bits, then reads the 8-bit extension length.
        headerScratch.skipBits(8);
        int i = headerScratch.readBits(16);
        headerScratch.skipBits(5);
        extraFlag = headerScratch.readBit();
        headerScratch.skipBits(STATE_READING_HEADER_EXTENSION);
        hasExtra = headerScratch.readBit();
        crcPresent = headerScratch.readBit();
        headerScratch.skipBits(6);
        timeUs = headerScratch.readBits(8);
        if (i == 0) {
            remaining = -1;
        } else {
            // The length field counts bytes after the first six, so payload = length + 6 − 9 −
            // extension; length 100 with extension 5 gives 92. A zero length means unknown, and a
            // negative result is also treated as unknown, with a warning.
            int i2 = ((i + 6) - HEADER_SIZE) - timeUs;
            remaining = i2;
            if (i2 < 0) {
                MediaLog.warn();
                remaining = -1;
            }
        }
        return true;
    }

    private void readTimestamp() {
        headerScratch.setPosition(STATE_FINDING_HEADER);
        // Stays at this preset value when hasExtra is false.
        timeValue = -9223372036854775807L;
        if (hasExtra) {
            // The 33-bit timestamp is stored as 3 + 15 + 15 bits, each part followed by a marker bit.
            headerScratch.skipBits(4);
            long high = ((long) headerScratch.readBits(3)) << 30;
            headerScratch.skipBits(STATE_READING_HEADER);
            long mid = ((long) headerScratch.readBits(15)) << 15;
            headerScratch.skipBits(STATE_READING_HEADER);
            long low = (long) headerScratch.readBits(15);
            headerScratch.skipBits(STATE_READING_HEADER);
            // The second timestamp is given to the adjuster once, ahead of the first, on the first
            // such packet after construction or a seek; its adjusted value is not kept.
            if (!dataAlignmentIndicator && crcPresent) {
                headerScratch.skipBits(4);
                long secondHigh = ((long) headerScratch.readBits(3)) << 30;
                headerScratch.skipBits(STATE_READING_HEADER);
                long secondMid = ((long) headerScratch.readBits(15)) << 15;
                headerScratch.skipBits(STATE_READING_HEADER);
                long secondLow = (long) headerScratch.readBits(15);
                headerScratch.skipBits(STATE_READING_HEADER);
                filter.adjustTsTimestamp(secondHigh | secondMid | secondLow);
                dataAlignmentIndicator = true;
            }
            timeValue = filter.adjustTsTimestamp(high | mid | low);
        }
    }
}
