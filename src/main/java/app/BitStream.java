/*
 * Reads and writes bits most significant bit first over a byte array, up to a limit given in
 * bytes. The position is a byte index plus a bit offset from 0 to 7 within that byte. Every method
 * that moves the position then calls checkInvariant. The byte-wise operations getBytePosition,
 * readAlignedBytes, skipBytes and readString assert that the bit offset is 0, and byteAlign gets
 * there by moving to the next byte boundary.
 */
package app;

import androidx.media3.common.util.ParsableByteArray;
import androidx.media3.common.util.Util;
import com.google.android.exoplayer2.util.Assertions;

import java.nio.charset.Charset;

public final class BitStream
{
    /**
     * Counted from the most significant bit of data[bytePosition], so 0 is the top bit.
     */
    private int bitPosition;
    private int bytePosition;
    public byte[] data;
    /**
     * The limit is in bytes and can be smaller than data.length; reads and writes are bounded by
     * it, not by the array.
     */
    private int limit;
    
    public BitStream() {
        this.data = Util.EMPTY_BYTE_ARRAY;
    }
    
    public BitStream(final byte[] array) {
        this(array, array.length);
    }
    
    public BitStream(final byte[] data, final int limit) {
        this.data = data;
        this.limit = limit;
    }
    
    public void setData(final byte[] array) {
        this.setData(array, array.length);
    }
    
    public void setData(final ParsableByteArray byteReader) {
        this.setData(byteReader.getData(), byteReader.limit());
        // The seek must follow setData, because setData resets the position to 0. The reader's
        // byte position times 8 becomes the bit position.
        this.seekTo(byteReader.getPosition() * 8);
    }
    
    public void setData(final byte[] data, final int limit) {
        this.data = data;
        this.bytePosition = 0;
        this.bitPosition = 0;
        this.limit = limit;
    }
    
    public int bitsLeft() {
        // With limit 4, bytePosition 1 and bitPosition 3, this gives 3 * 8 - 3 = 21 bits.
        return (this.limit - this.bytePosition) * 8 - this.bitPosition;
    }
    
    public int getBitPosition() {
        return this.bytePosition * 8 + this.bitPosition;
    }
    
    public int getBytePosition() {
        Assertions.checkState(this.bitPosition == 0);
        return this.bytePosition;
    }
    
    public void seekTo(final int n) {
        // For n = 13, bytePosition becomes 1 and bitPosition becomes 13 - 8 = 5.
        this.bitPosition = n - (this.bytePosition = n / 8) * 8;
        this.checkInvariant();
    }
    
    public void advance() {
        if (++this.bitPosition == 8) {
            this.bitPosition = 0;
            ++this.bytePosition;
        }
        this.checkInvariant();
    }
    
    public void skipBits(final int n) {
        final int n2 = n / 8;
        this.bytePosition += n2;
        // For bitPosition 6 and n = 5, n2 is 0 and bitPosition becomes 11. The carry below then
        // gives one more byte and bitPosition 3.
        this.bitPosition += n - n2 * 8;
        if (this.bitPosition > 7) {
            ++this.bytePosition;
            this.bitPosition -= 8;
        }
        this.checkInvariant();
    }
    
    public boolean readBit() {
        final boolean b = (this.data[this.bytePosition] & 128 >> this.bitPosition) != 0x0;
        this.advance();
        return b;
    }
    
    // Reads up to 32 bits, most significant bit first.
    public int readBits(final int n) {
        if (n == 0) {
            return 0;
        }
        int bitPosition = this.bitPosition += n;
        int n2 = 0;
        while (bitPosition > 8) {
            bitPosition = (this.bitPosition -= 8);
            n2 |= (this.data[this.bytePosition++] & 0xFF) << bitPosition;
        }
        int n3 = n2 | (this.data[this.bytePosition] & 0xFF) >> 8 - bitPosition;
        if (bitPosition == 8) {
            this.bitPosition = 0;
            ++this.bytePosition;
        }
        this.checkInvariant();
        // -1 >>> (32 - n) keeps the low n bits; for n = 32 the shift is 0 and every bit is kept.
        return -1 >>> 32 - n & n3;
    }
    
    public long readLong(final int n) {
        if (n <= 32) {
            // Reads of up to 32 bits are widened as unsigned, so a set top bit stays positive.
            // Longer reads take the high n - 32 bits first, then the low 32.
            return Util.toUnsignedLong(this.readBits(n));
        }
        return Util.toLong(this.readBits(n - 32), this.readBits(32));
    }
    
    public void readUnalignedBytes(final byte[] array, final int n, final int n2) {
        // n is the destination offset and n2 is a bit count. n3 is the number of whole bytes to
        // copy and n5 below is the bits left over.
        final int n3 = n2 >> 3;
        final int n4 = n + n3;
        for (int i = n; i < n4; ++i) {
            final byte[] data = this.data;
            final int bytePosition = this.bytePosition;
            this.bytePosition = bytePosition + 1;
            // Each whole byte joins the rest of the current source byte with the top bits of the
            // next one, so bitPosition stays the same across the loop.
            array[i] = (byte)(data[bytePosition] << this.bitPosition);
            final byte b = array[i];
            final byte[] data2 = this.data;
            final int bytePosition2 = this.bytePosition;
            array[i] = (byte)((data2[bytePosition2] & 0xFF) >> 8 - this.bitPosition | b);
        }
        final int n5 = n2 & 0x7;
        if (n5 == 0) {
            return;
        }
        // The top n5 bits of the destination byte are cleared before they are filled; its lower
        // bits are kept.
        final byte b2 = (byte)(array[n4] & 255 >> n5);
        array[n4] = b2;
        // When the leftover bits cross a byte boundary, the bits remaining in the current byte are
        // taken first and the offset is pulled back by 8.
        if (this.bitPosition + n5 > 8) {
            array[n4] = (byte)(b2 | (this.data[this.bytePosition++] & 0xFF) << this.bitPosition);
            this.bitPosition -= 8;
        }
        final int bitPosition = this.bitPosition + n5;
        this.bitPosition = bitPosition;
        array[n4] = (byte)(array[n4] | (byte)((this.data[this.bytePosition] & 0xFF) >> 8 - bitPosition << 8 - n5));
        if (this.bitPosition == 8) {
            this.bitPosition = 0;
            ++this.bytePosition;
        }
        this.checkInvariant();
    }
    
    public void byteAlign() {
        if (this.bitPosition == 0) {
            return;
        }
        // Moves forward to the next boundary, never back; an aligned stream does not move.
        this.bitPosition = 0;
        ++this.bytePosition;
        this.checkInvariant();
    }
    
    public void readAlignedBytes(final byte[] array, final int n, final int n2) {
        Assertions.checkState(this.bitPosition == 0);
        System.arraycopy(this.data, this.bytePosition, array, n, n2);
        this.bytePosition += n2;
        this.checkInvariant();
    }
    
    public void skipBytes(final int n) {
        Assertions.checkState(this.bitPosition == 0);
        this.bytePosition += n;
        this.checkInvariant();
    }
    
    public String readString(final int n, final Charset charset) {
        // readAlignedBytes asserts alignment, so this also requires bitPosition 0.
        final byte[] array = new byte[n];
        this.readAlignedBytes(array, 0, n);
        return new String(array, charset);
    }
    
    // Overwrites the next n2 bits with the low n2 bits of n and moves past them.
    public void writeBits(int n, final int n2) {
        // Java shift counts wrap at 32, so 1 << 32 is 1 and would give a zero mask. That is why a
        // full 32-bit value is left unmasked.
        if (n2 < 32) {
            n &= (1 << n2) - 1;
        }
        // min is how many of the bits fit in the current byte; padding is how many bits follow
        // them in that byte.
        final int min = Math.min(8 - this.bitPosition, n2);
        final int bitPosition = this.bitPosition;
        final int padding = 8 - bitPosition - min;
        final byte[] data = this.data;
        final int bytePosition = this.bytePosition;
        // 65280 is 0xFF00. Shifted right by bitPosition, it keeps the bits before the write
        // position, and (1 << padding) - 1 keeps the bits after it. For bitPosition 2 and n2 = 3,
        // the mask is 0xC7, which clears just the three target bits.
        final byte b = data[bytePosition] = (byte)((65280 >> bitPosition | (1 << padding) - 1) & data[bytePosition]);
        int remaining = n2 - min;
        // n has been cut to n2 bits, so n >>> remaining is exactly the top min bits. They are
        // shifted into the cleared slot.
        data[bytePosition] = (byte)(b | n >>> remaining << padding);
        int index = bytePosition + 1;
        // Middle bytes are written whole. The loop stops while remaining is still 1 to 8, or 0
        // when everything fit in the first byte, so the last byte can keep its own low bits.
        while (remaining > 8) {
            this.data[index] = (byte)(n >>> remaining - 8);
            remaining -= 8;
            index++;
        }
        final int lastPadding = 8 - remaining;
        final byte[] data2 = this.data;
        // When remaining is 0, the value part is 0 and the mask is all ones, so data[index] keeps
        // its contents.
        data2[index] = (byte)((n & (1 << remaining) - 1) << lastPadding | (data2[index] &= (byte)((1 << lastPadding) - 1)));
        // The position moves only after all bytes are written, because the writes above index from
        // the old position.
        this.skipBits(n2);
        this.checkInvariant();
    }
    
    // The position may reach the limit only on a byte boundary.
    private void checkInvariant() {
        Assertions.checkState(this.bytePosition >= 0 && (this.bytePosition < this.limit || (this.bytePosition == this.limit && this.bitPosition == 0)));
    }
}
