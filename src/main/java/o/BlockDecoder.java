/*
 * Reassembles sections that can span several transport-stream packets and hands each complete one
 * to the SectionPayloadReader. A packet flagged with bit 1 carries a pointer byte giving where a
 * new section starts. The decoder reads a three-byte header, takes a 12-bit length from it,
 * collects that many bytes into its own buffer and, when a checksum is present, checks it before
 * calling the handler. On a fill byte or a failed check it drops input until the next flagged
 * packet.
 */
package o;

import com.google.android.exoplayer2.extractor.ExtractorOutput;
import com.google.android.exoplayer2.extractor.ts.SectionPayloadReader;
import com.google.android.exoplayer2.extractor.ts.TsPayloadReader;
import com.google.android.exoplayer2.util.ParsableByteArray;
import com.google.android.exoplayer2.util.TimestampAdjuster;
import com.google.android.exoplayer2.util.Util;

public final class BlockDecoder implements TsPayloadReader {
    private final ParsableByteArray buffer;
    private int chunkLength;
    private final SectionPayloadReader handler;
    /**
     * Set from bit 0x80 of the second header byte; when true the chunk is CRC-checked and its last
     * four bytes are cut off before the handler sees it.
     */
    private boolean isLast;
    /**
     * Set by init, seek, a 0xFF header byte or a failed checksum; while true, packets without flag
     * bit 1 are ignored entirely.
     */
    private boolean needsInput;
    private int state;

    public BlockDecoder(SectionPayloadReader handler2) {
        this.handler = handler2;
        // Starts at 32 bytes and grows up to 4098 as chunk lengths require.
        this.buffer = new ParsableByteArray(32);
    }

    @Override
    public void init(TimestampAdjuster format, ExtractorOutput inputBuffer, TsPayloadReader.TrackIdGenerator output) {
        this.handler.init(format, inputBuffer, output);
        this.needsInput = true;
    }

    @Override
    public void seek() {
        this.needsInput = true;
    }

    @Override
    public void consume(ParsableByteArray data, int flags) {
        int blockSize;
        boolean isEos = (flags & 1) != 0;
        // The pointer byte is read first, so the target counts from just after it: a pointer of 5
        // at position 0 gives 5 + 1 = 6.
        int position = isEos ? data.readUnsignedByte() + data.getPosition() : -1;
        // The jump to the pointer target happens only while resynchronising; when already in step,
        // the pointer byte is consumed and the bytes after it continue the current chunk.
        if (this.needsInput) {
            if (!isEos) {
                return;
            }
            this.needsInput = false;
            data.setPosition(position);
            this.state = 0;
        }
        while (data.bytesLeft() > 0) {
            // state counts the bytes of the current chunk read so far; the first three are its header
            if (this.state < 3) {
                if (this.state == 0) {
                    int offset = data.readUnsignedByte();
                    // Peeks at the first header byte without consuming it; 0xFF means no further
                    // chunk in this packet, so the rest is dropped and the decoder waits for the
                    // next flagged packet.
                    data.setPosition(data.getPosition() - 1);
                    if (offset == 255) {
                        this.needsInput = true;
                        return;
                    }
                }
                // The header may be split across packets, so only the bytes still missing are
                // copied.
                int size = Math.min(data.bytesLeft(), 3 - this.state);
                data.readBytes(this.buffer.getData(), this.state, size);
                this.state += size;
                if (this.state == 3) {
                    this.buffer.setPosition(0);
                    this.buffer.setLimit(3);
                    this.buffer.skipBytes(1);
                    int isLastByte = this.buffer.readUnsignedByte();
                    int blockSizeMs1 = this.buffer.readUnsignedByte();
                    this.isLast = (isLastByte & 128) != 0;
                    // Length is the low 4 bits of byte 1 with byte 2, plus the 3 header bytes:
                    // bytes 0xB0 0x0D give isLast true and length 13 + 3 = 16.
                    this.chunkLength = (((isLastByte & 15) << 8) | blockSizeMs1) + 3;
                    int blockSizeMs12 = this.buffer.capacity();
                    if (blockSizeMs12 < this.chunkLength) {
                        // Grows to at least the chunk length, doubling where that is larger, and
                        // caps at 4098, the largest possible value of 0xFFF + 3; e.g. capacity 32
                        // and length 100 give 100.
                        this.buffer.ensureCapacity(Math.min(4098, Math.max(this.chunkLength, this.buffer.capacity() * 2)));
                    }
                }
            } else {
                int size2 = Math.min(data.bytesLeft(), this.chunkLength - this.state);
                data.readBytes(this.buffer.getData(), this.state, size2);
                this.state += size2;
                if (this.state == this.chunkLength) {
                    if (this.isLast) {
                        // chunk ends in a four-byte checksum that must verify
                        if (Util.crc32(this.buffer.getData(), 0, this.chunkLength, -1) != 0) {
                            this.needsInput = true;
                            return;
                        }
                        blockSize = this.chunkLength - 4;
                    } else {
                        blockSize = this.chunkLength;
                    }
                    // The handler gets the chunk from offset 0, header included, with the checksum
                    // bytes excluded by the limit.
                    this.buffer.setLimit(blockSize);
                    this.buffer.setPosition(0);
                    this.handler.consume(this.buffer);
                    // Resetting here lets another chunk start later in the same packet.
                    this.state = 0;
                }
            }
        }
    }
}
