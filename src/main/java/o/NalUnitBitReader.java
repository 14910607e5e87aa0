/*
 * Reads single bits, fixed-width fields and Exp-Golomb codes from a byte range of a NAL unit. It
 * steps over emulation prevention bytes, which are a 0x03 preceded by two zero bytes. The state is
 * a byte position, a bit position within that byte (0 is the most significant bit) and an
 * exclusive byte limit. Every read, skip or reset ends in updateEofFlag, which fails a state check
 * once the position runs past the limit. canSkipBits only computes on local copies, and
 * hasMoreData restores the position it moved, so neither changes where the next read starts.
 */
package o;

public final class NalUnitBitReader {

    private byte[] data;
    private int bytePos;
    private int bitPos;
    private int limit;

    public NalUnitBitReader(byte[] data, int offset, int limit) {
        reset(data, offset, limit);
    }

    public void reset(byte[] data, int offset, int limit) {
        this.data = data;
        this.bytePos = offset;
        this.limit = limit;
        bitPos = 0;
        updateEofFlag();
    }

    public void advanceBit() {
        bitPos++;
        if (bitPos == 8) {
            bitPos = 0;
            // If the next byte is an emulation prevention 0x03 it is stepped over, so after 00 00
            // 03 the byte following the 03 is read next.
            bytePos += isEmulationPrevention(bytePos + 1) ? 2 : 1;
        }
        updateEofFlag();
    }

    public void skipBits(int n) {
        int oldBytePos = bytePos;
        bytePos += n / 8;
        bitPos += n - (n / 8 * 8);
        if (bitPos > 7) {
            bytePos++;
            bitPos -= 8;
        }
        // Each emulation prevention byte within the crossed range pushes the end position one byte
        // further.
        for (int i = oldBytePos + 1; i <= bytePos; ++i) {
            if (isEmulationPrevention(i)) {
                // Next byte is emulation_prevention_three_byte
                bytePos++;
                i += 2;
            }
        }
        updateEofFlag();
    }

    public boolean canSkipBits(int bitCount) {
        int oldBytePos = bytePos;
        int requiredBytePos = bytePos + bitCount / 8;
        int requiredBitPos = bitPos + bitCount - (bitCount / 8 * 8);
        if (requiredBitPos > 7) {
            requiredBytePos++;
            requiredBitPos -= 8;
        }
        // The same arithmetic as skipBits, but applied to local copies so the reader does not
        // move.
        for (int i = oldBytePos + 1; i <= requiredBytePos && requiredBytePos < limit; ++i) {
            if (isEmulationPrevention(i)) {
                // Next byte is emulation_prevention_three_byte
                requiredBytePos++;
                i += 2;
            }
        }
        // Landing exactly on limit counts as valid only at bit 0, which matches the rule in
        // updateEofFlag.
        return requiredBytePos < limit || (requiredBytePos == limit && requiredBitPos == 0);
    }

    public boolean readBit() {
        boolean returnValue = (data[bytePos] & (0x80 >> bitPos)) != 0;
        advanceBit();
        return returnValue;
    }

    public int readBits(int n) {
        int returnValue = 0;
        // Example with bitPos 5 and n 6: bitPos becomes 11. The loop ORs the current byte shifted
        // left by 3 and moves on, then the top 3 bits of the next byte are ORed in. The final mask
        // keeps the low 6 bits, which are the last 3 bits of the first byte followed by the first
        // 3 bits of the second.
        bitPos += n;
        while (bitPos > 8) {
            bitPos -= 8;
            int currUint8 = data[bytePos] & 0xFF;
            returnValue |= currUint8 << bitPos;
            bytePos += isEmulationPrevention(bytePos + 1) ? 2 : 1;
        }
        int currUint8 = data[bytePos] & 0xFF;
        // Bits taken from the last byte, kept before the bit position wraps to 0
        int bitsInLastByte = bitPos;
        if (bitPos == 8) {
            bitPos = 0;
            bytePos += isEmulationPrevention(bytePos + 1) ? 2 : 1;
        }
        updateEofFlag();
        returnValue |= currUint8 >> (8 - bitsInLastByte);
        return returnValue & (0xFFFFFFFF >>> (32 - n));
    }

    public boolean hasMoreData() {
        int oldByteOffset = bytePos;
        int oldBitOffset = bitPos;
        int leadingZeros = 0;
        // Counts zero bits up to the next 1, as an Exp-Golomb prefix would, and then restores the
        // position. More data exists only if a 1 is found before the limit and a whole code of
        // 2*zeros+1 bits fits.
        while (bytePos < limit && !readBit()) {
            leadingZeros++;
        }
        boolean hasMoreData = bytePos != limit;
        bytePos = oldByteOffset;
        bitPos = oldBitOffset;
        return hasMoreData && canSkipBits(leadingZeros * 2 + 1);
    }

    public int readUnsignedExpGolomb() {
        return readExpGolombCode();
    }

    public int readSignedExpGolomb() {
        int result = readExpGolombCode();
        // Maps codes 0, 1, 2, 3, 4 to 0, 1, -1, 2, -2. For example, 3 gives (3+1)/2 = 2, and 4
        // gives -(5/2) = -2.
        return ((result % 2 == 0) ? -1 : 1) * ((result + 1) / 2);
    }

    private int readExpGolombCode() {
        int leadingZeros = 0;
        while (!readBit()) {
            leadingZeros++;
        }
        // k zeros and a 1 are followed by k info bits, and the value is 2^k - 1 + info. For
        // example, 00101 has k=2 and info 01, giving 3+1 = 4.
        return (1 << leadingZeros) - 1 + (leadingZeros > 0 ? readBits(leadingZeros) : 0);
    }

    private boolean isEmulationPrevention(int i) {
        // The check 2 <= i keeps the two-byte look-back inside the array.
        return 2 <= i && i < limit && data[i] == 3 && data[i - 2] == 0 && data[i - 1] == 0;
    }

    private void updateEofFlag() {
        boolean valid = bytePos >= 0
                && (bytePos < limit || (bytePos == limit && bitPos == 0));
        Conditions.checkState(valid);
    }
}
