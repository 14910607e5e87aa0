/*
 * Decodes a buffer of bitmap subtitle packets into cues. decode first inflates the data when it
 * starts with byte 120, then reads packets made of a type byte and a 16-bit length; palette, pixel
 * and header packets fill one CueBuilder, and a type 128 packet turns the gathered state into a
 * cue and clears it. The inflater and builder live in fields and are reused between calls, with
 * the builder reset at the start of each decode.
 */
package o;

import android.graphics.Bitmap;

import com.google.android.exoplayer2.text.Cue;
import com.google.android.exoplayer2.text.SimpleSubtitleDecoder;
import com.google.android.exoplayer2.text.Subtitle;
import com.google.android.exoplayer2.text.SubtitleDecoderException;
import com.google.android.exoplayer2.util.ParsableByteArray;
import com.google.android.exoplayer2.util.Util;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.zip.Inflater;

public final class changeCursor extends
    SimpleSubtitleDecoder {
    private final ParsableByteArray reader;
    private final ParsableByteArray buffer;
    private final changeCursor.CueBuilder state;
    private Inflater inflater;

    public changeCursor() {
        super("changeCursor");
        reader = new ParsableByteArray();
        buffer = new ParsableByteArray();
        state = new changeCursor.CueBuilder();
    }

    @Override
    protected Subtitle decode(byte[] data, int size, boolean reset) throws SubtitleDecoderException {
        reader.reset(data, size);
        applyHeader(reader);
        // Clearing the builder here keeps a partial cue from an earlier buffer out of this one.
        state.reset();
        ArrayList cues = new ArrayList();

        // Three bytes is the smallest packet header, a type byte plus a two-byte length; fewer
        // trailing bytes are ignored.
        while(reader.bytesLeft() >= 3) {
            Cue cue = readPacket(reader, state);
            if (cue != null) {
                cues.add(cue);
            }
        }

        return new ListSource(Collections.unmodifiableList(cues));
    }

    private void applyHeader(ParsableByteArray reader) {
        if (reader.bytesLeft() > 0 && reader.peekUnsignedByte() == 120) {
            if (inflater == null) {
                inflater = new Inflater();
            }

            // If inflating fails, the reader keeps the original bytes and they are parsed as they
            // are.
            if (Util.inflate(reader, buffer, inflater)) {
                reader.reset(buffer.getData(), buffer.limit());
            }

        }
    }

    private static Cue readPacket(ParsableByteArray buffer, changeCursor.CueBuilder state) {
        Cue cue = null;
        int limit = buffer.limit();
        int packetType = buffer.readUnsignedByte();
        int packetSize = buffer.readUnsignedShort();
        int nextPacketPosition = buffer.getPosition() + packetSize;
        // A packet that runs past the data is dropped. Moving to the limit leaves no bytes, so the
        // loop in decode ends.
        if(nextPacketPosition > limit) {
            buffer.setPosition(limit);
            return null;
        } else {
            switch(packetType) {
                case 20:
                    state.buildPalette(buffer, packetSize);
                    break;
                case 21:
                    state.readPixels(buffer, packetSize);
                    break;
                case 22:
                    state.readHeader(buffer, packetSize);
                    break;
                case 128:
                    cue = state.build();
                    // State is cleared even when build returned null, so each type 128 packet
                    // starts a fresh cue.
                    state.reset();
            }

            // Jumping to the packet end skips whatever a handler left unread or refused, so a
            // short or rejected packet never shifts the next header; other packet types are
            // skipped this way too.
            buffer.setPosition(nextPacketPosition);
            return cue;
        }
    }

    static final class CueBuilder {
        private final ParsableByteArray reader;
        private final int[] palette;
        private boolean hasPalette;
        private int frameWidth;
        private int frameHeight;
        private int offsetX;
        private int offsetY;
        private int bitmapWidth;
        private int bitmapHeight;

        public CueBuilder() {
            reader = new ParsableByteArray();
            palette = new int[256];
        }

        /**
         * A palette packet is a 2-byte prefix plus 5-byte entries, so its length leaves remainder
         * 2 when divided by 5; length 12 gives 12 / 5 = 2 entries. Any other length leaves the old
         * palette in place.
         */
        private void buildPalette(ParsableByteArray data, int length) {
            if (length % 5 != 2) {
                return;
            }

            data.skipBytes(2);
            // Indices without an entry stay 0, fully transparent black.
            Arrays.fill(palette, 0);

            for(int entries = length / 5; entries > 0; --entries) {
                int index = data.readUnsignedByte();
                int luma = data.readUnsignedByte();
                int chromaRed = data.readUnsignedByte();
                int chromaBlue = data.readUnsignedByte();
                int alpha = data.readUnsignedByte();
                // Converts luma and chroma to RGB and packs alpha, red, green and blue into one
                // ARGB int, each colour clamped to 0..255; luma 128 with both chroma bytes 128 and
                // alpha 255 gives grey 0xFF808080.
                double y = (double)luma;
                double cr = (double)(chromaRed - 128);
                double cb = (double)(chromaBlue - 128);
                int red = Util.constrainValue((int)(1.402D * cr + y), 0, 255);
                this.palette[index] = Util.constrainValue((int)(y - 0.34414D * cb - cr * 0.71414D), 0, 255) << 8
                        | (alpha << 24 | red << 16) | Util.constrainValue((int)(y + cb * 1.772D), 0, 255);
            }

            this.hasPalette = true;
        }

        /**
         * Pixel data may span several packets. A first one, flagged by bit 128 of the fourth byte,
         * carries a 24-bit total length that includes 4 bytes of width and height, so the buffer
         * is sized totalLength - 4; later ones append until it is full. A first packet of length
         * 111 with total 104 sizes the buffer to 100 and copies 111 - 4 - 7 = 100 bytes.
         */
        private void readPixels(ParsableByteArray data, int length) {
            if (length < 4) {
                return;
            }

            data.skipBytes(3);
            boolean isBaseSection;
            if ((data.readUnsignedByte() & 128) != 0) {
                isBaseSection = true;
            } else {
                isBaseSection = false;
            }

            length -= 4;
            if (isBaseSection) {
                if (length < 7) {
                    return;
                }

                int totalLength = data.readUnsignedInt24();
                if (totalLength < 4) {
                    return;
                }

                bitmapWidth = data.readUnsignedShort();
                bitmapHeight = data.readUnsignedShort();
                this.reader.reset(totalLength - 4);
                length -= 7;
            }

            int position = this.reader.getPosition();
            int limit = this.reader.limit();
            // Bytes beyond the remaining room are dropped, and data arriving before any first
            // packet sized the buffer is ignored.
            if (position < limit && length > 0) {
                length = Math.min(length, limit - position);
                data.readBytes(this.reader.getData(), position, length);
                this.reader.setPosition(position + length);
            }
        }

        private void readHeader(ParsableByteArray data, int length) {
            // 19 bytes cover frame width and height, 11 skipped bytes and the x and y offsets.
            if (length < 19) {
                return;
            }

            this.frameWidth = data.readUnsignedShort();
            this.frameHeight = data.readUnsignedShort();
            data.skipBytes(11);
            this.offsetX = data.readUnsignedShort();
            this.offsetY = data.readUnsignedShort();
        }

        public Cue build() {
            // A cue is built only when frame and bitmap sizes are known, a palette was read and
            // the pixel buffer was filled exactly to its limit.
            if (this.frameWidth != 0 && this.frameHeight != 0 && this.bitmapWidth != 0 && this.bitmapHeight != 0 && this.reader.limit() != 0 && this.reader.getPosition() == this.reader.limit() && this.hasPalette) {
                this.reader.setPosition(0);
                int pixelCount = this.bitmapWidth * this.bitmapHeight;
                int[] argbBitmapData = new int[pixelCount];

                int index = 0;
                while (index < pixelCount) {
                    int colorIndex = this.reader.readUnsignedByte();
                    int nextIndex;
                    // A nonzero byte is one pixel in that palette colour. A zero byte is followed
                    // by a switch byte: 0 adds no pixels, bit 64 widens the run to 14 bits with
                    // one more byte, and bit 128 takes the colour from a following palette index,
                    // otherwise the run is 0. For example 0x00 0xC0 0x0A 0x05 fills 10 pixels with
                    // palette[5].
                    if (colorIndex != 0) {
                        nextIndex = index + 1;
                        argbBitmapData[index] = this.palette[colorIndex];
                    } else {
                        int switchBits = this.reader.readUnsignedByte();
                        if (switchBits == 0) {
                            continue;
                        }

                        int runLength;
                        if ((switchBits & 64) == 0) {
                            runLength = switchBits & 63;
                        } else {
                            runLength = (switchBits & 63) << 8 | this.reader.readUnsignedByte();
                        }

                        int color;
                        if ((switchBits & 128) == 0) {
                            color = 0;
                        } else {
                            color = this.palette[this.reader.readUnsignedByte()];
                        }

                        nextIndex = index + runLength;
                        Arrays.fill(argbBitmapData, index, nextIndex, color);
                    }
                    index = nextIndex;
                }

                // Position, line, width and height are fractions of the frame, anchored at the
                // start; offsetX 480 in a 1920-wide frame gives position 0.25.
                return (new Cue.Builder()).setBitmap(Bitmap.createBitmap(argbBitmapData, this.bitmapWidth, this.bitmapHeight, Bitmap.Config.ARGB_8888)).setPosition((float)this.offsetX / (float)this.frameWidth).setPositionAnchor(0).setLine((float)this.offsetY / (float)this.frameHeight, 0).setLineAnchor(0).setSize((float)this.bitmapWidth / (float)this.frameWidth).setBitmapHeight((float)this.bitmapHeight / (float)this.frameHeight).build();
            } else {
                return null;
            }
        }

        public void reset() {
            this.frameWidth = 0;
            this.frameHeight = 0;
            this.offsetX = 0;
            this.offsetY = 0;
            this.bitmapWidth = 0;
            this.bitmapHeight = 0;
            // Emptying the pixel buffer means build returns null until a new first pixel packet
            // arrives.
            this.reader.reset(0);
            this.hasPalette = false;
        }
    }
}
