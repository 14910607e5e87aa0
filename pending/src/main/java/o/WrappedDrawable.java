/*
 * Decodes an input stream in 8-byte blocks, reading one byte ahead so the last block can be
 * recognised and its padding dropped. fillBuffer collects each block, processBlock runs it through
 * WrappedDrawableApi21.cipherBlock with the KeySchedule's keys and S-boxes, and the read methods
 * serve bytes between position and limit.
 */
package o;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Stream that deciphers its input in 8-byte blocks; mode 2 chains each block with the previous
 * ciphertext block. The last block carries the padding length in its final byte.
 */
public class WrappedDrawable extends FilterInputStream {
    /**
     * Clamped to 3..16 by the constructor, e.g. 1 becomes 3 and 40 becomes 16.
     */
    private final int blockSize;
    private byte[] block,chain,savedBlock;
    /**
     * Integer.MAX_VALUE in pendingByte means no byte has been read ahead yet.
     */
    private int limit,pendingByte = Integer.MAX_VALUE, position;
    private KeySchedule engine;
    private int[] subkeys;
    private int mode;

    public WrappedDrawable(InputStream is, int[] key, byte[] iv, int blockSize, boolean direction, int mode) throws IOException {
        super(is);
        block = new byte[8];
		chain = new byte[8];
		savedBlock = new byte[8];
		this.blockSize = Math.min(Math.max(blockSize, 3), 16);
		subkeys = new int[2];
        // Setting both to 8 marks the buffer as empty, so the first read fetches a block.
        position = limit = 8;
        this.mode = mode;
        if (this.mode == 2)
            System.arraycopy(iv, 0, chain, 0, 8);
        this.engine = new KeySchedule(key, this.blockSize, true, direction);
    }

    @Override
    public int read() throws IOException {
        fillBuffer();
        if (position < limit) {
            int i = block[position++];
            // Maps a negative byte to its 0..255 value so that only end of stream gives -1.
            return i >= 0 ? i : i & 0xFF;
        } else {
            return -1;
        }
    }

    @Override
    public int read(byte[] data, int off, int len) throws IOException {
        int off2 = off + len;
        for (int p=off; p<off2; ++p) {
            fillBuffer();
            if (position < limit)
                data[p] = block[position++];
            else
                return p == off ? -1 : len - (off2 - p);
        }
        return len;
    }

    @Override
    public long skip(long n) throws IOException {
        long i = 0;
        while (i < n && read() != -1)
            i++;
        return i;
    }

    @Override
    public int available() throws IOException {
        // May read and decode a whole block first, so it can block or throw; the result is the
        // bytes left in the current block.
        fillBuffer();
        return limit - position;
    }

    @Override
    public boolean markSupported() {
        return false;
    }

    private void processBlock() {
        if (mode == 2)
            System.arraycopy(block, 0, savedBlock, 0, block.length);
        // Packs the bytes big-endian, with masks dropping the sign extension of negative bytes;
        // the output lands in subkeys.
        WrappedDrawableApi21.cipherBlock(
                (block[0]<<24& 0xFF000000) + (block[1]<<16&0xFF0000)
                + (block[2]<<8&0xFF00) + (0xFF&block[3]),
                (block[4]<<24&0xFF000000) + (block[5]<<16&0xFF0000)
                + (block[6]<<8&0xFF00) + (0xFF&block[7]), false,
                blockSize, engine.roundKeys, engine.sBoxes, subkeys);
        final int left = subkeys[0];
        final int right = subkeys[1];
		block[0] = (byte)(left >> 24);
		block[1] = (byte)(left >> 16);
		block[2] = (byte)(left >> 8);
		block[3] = (byte)left;
		block[4] = (byte)(right >> 24);
		block[5] = (byte)(right >> 16);
		block[6] = (byte)(right >> 8);
		block[7] = (byte)right;
        if (mode == 2) {
            xorChain();
            System.arraycopy(savedBlock, 0, chain, 0, savedBlock.length);
        }
    }

    private void xorChain() {
        for (int i=0; i<8; i++)
            block[i] ^= chain[i];
    }

    private int fillBuffer() throws IOException {
        if (pendingByte == Integer.MAX_VALUE)
            pendingByte = in.read();
        if (position == 8) {
			int read, off = 1;
			block[0] = (byte)pendingByte;
			// End of stream where a block should start is rejected here.
			if (pendingByte < 0) {
			    throw new IllegalStateException("unexpected block size");
            }
            do {
                read = in.read(block, off, 8-off);
                if (read > 0) {
                    off += read;
                }
            } while (read>0 && off<8);
            if (off < 8) {
                throw new IllegalStateException("unexpected block size");
            }
            processBlock();
            pendingByte = in.read();
            position = 0;
            // Only the block followed by end of stream is padded: its last byte says how many
            // trailing bytes to drop, e.g. 3 leaves limit 5, and 8 leaves nothing.
            int padding = pendingByte < 0 ? 0xFF & block[7] : 0;
            if (padding > 8) {
                throw new IllegalStateException("unexpected block size");
            }
            limit = 8 - padding;
        }
        return limit;
    }
}
