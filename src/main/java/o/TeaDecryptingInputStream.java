/*
 * Decrypts a stream of 8-byte blocks with a TEA-style Feistel cipher. The round count is clamped
 * to 5..16, and when mode is 3 each block is chained with the previous ciphertext. The constructor
 * builds a 64-bit key and an IV. refill loads and decrypts the next block whenever the current one
 * is used up, and read, skip and available all take bytes from that single buffer. One byte is
 * read ahead so the final block can be recognised and trimmed.
 */
package o;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

public class TeaDecryptingInputStream extends FilterInputStream
{
    /**
     * Evaluates to about 40503, which overflows a short and wraps to -25033; every use widens that
     * negative value.
     */
    private static final short DELTA = (short)(int)((Math.sqrt(5D) - 1.0D) * Math.pow(2D, 15D));
    private int state;
    private int parent;
    private int keyLow;
    private int keyHigh;
    /**
     * Look-ahead byte from the underlying stream: -1 at end of input, 0x7fffffff before the first
     * read.
     */
    private int cache;
    private byte buffer[];
    private byte iv[];
    private byte temp[];
    /**
     * Next unread index in buffer; 8 means the block is used up and must be replaced.
     */
    private int position;
    /**
     * Valid bytes in the current block: 8, or fewer for the final block.
     */
    private int blockLen;
    private int rounds;
    private int mode;

    private void initKeys(long l, int i)
    {
        if (i == 0)
        {
            initSchedule(l);
            return;
        } else
        {
            keyLow = (int)l;
            parent = keyLow * i;
            state = keyLow ^ i;
            keyHigh = (int)(l >> 32);
            return;
        }
    }

    private void initSchedule(long l)
    {
        long l1 = DELTA;
        keyLow = (int)l;
        parent = (int)((l >> 3) * l1 >> 32);
        state = (int)(l >> 32);
        keyHigh = (int)((l >> 3) + l1);
    }

    // Decrypts the 8-byte block in buffer in place; mode 3 chains it with the previous ciphertext block.
    private void decryptBlock()
    {
        if (mode == 3)
        {
            // Keeps the ciphertext, because after decryption it becomes the IV for the next block.
            System.arraycopy(buffer, 0, temp, 0, buffer.length);
        }
        // Packs bytes 0-3 and 4-7 into two big-endian ints; the masks stop negative bytes from
        // sign-extending.
        int i = (0xff0000 & buffer[1] << 16) + (0xff000000 & buffer[0] << 24) + (0xff00 & buffer[2] << 8) + (buffer[3] & 0xff);
        int j = (0xff0000 & buffer[5] << 16) + (0xff000000 & buffer[4] << 24) + (0xff00 & buffer[6] << 8) + (buffer[7] & 0xff);
        int k = 0;
        do
        {
            if (k >= rounds)
            {
                buffer[0] = (byte)(i >> 24);
                buffer[1] = (byte)(i >> 16);
                buffer[2] = (byte)(i >> 8);
                buffer[3] = (byte)i;
                buffer[4] = (byte)(j >> 24);
                buffer[5] = (byte)(j >> 16);
                buffer[6] = (byte)(j >> 8);
                buffer[7] = (byte)j;
                if (mode == 3)
                {
                    // XOR with the previous ciphertext, or with the constructor IV for the first
                    // block, then save this block's ciphertext as the next IV.
                    xorWithIv();
                    System.arraycopy(temp, 0, iv, 0, temp.length);
                    return;
                } else
                {
                    return;
                }
            }
            // The sum term runs from DELTA*rounds down to DELTA*1; each step restores j from i,
            // then i from the new j.
            j -= (DELTA * (rounds - k) + i) ^ ((i << 4) + state) ^ ((i >>> 5) + keyHigh);
            i -= ((j << 4) + keyLow) ^ (DELTA * (rounds - k) + j) ^ ((j >>> 5) + parent);
            k++;
        } while (true);
    }

    private void xorWithIv()
    {
        for (int i = 0; i < 8; i++)
        {
            buffer[i] ^= iv[i];
        }

    }

    private int refill()
        throws IOException
    {
        if (cache == 0x7fffffff)
        {
            cache = in.read();
        }
        if (position == 8)
        {
            buffer[0] = (byte)cache;
            // The look-ahead byte starts the next block, so end of input at a block boundary,
            // including an empty stream, throws.
            if (cache < 0)
            {
                throw new IllegalStateException("unexpected block size");
            }
            int i = 1;
            do
            {
                // Loops because read may return fewer bytes than asked for; a short block throws.
                int j = in.read(buffer, i, 8 - i);
                if (j <= 0)
                {
                    break;
                }
                i += j;
            } while (i < 8);
            if (i < 8)
            {
                throw new IllegalStateException("unexpected block size");
            }
            decryptBlock();
            // Reads one byte ahead so the end of input is known before this block is served.
            cache = in.read();
            position = 0;
            int k;
            if (cache < 0)
            {
                // Final block: its last byte counts the padding. For example, a last byte of 3
                // leaves 5 bytes to deliver.
                k = 8 - ((int)((long)buffer[7] & 255L));
            } else
            {
                k = 8;
            }
            blockLen = k;
        }
        return blockLen;
    }

    public boolean markSupported()
    {
        return false;
    }

    public int read()
        throws IOException
    {
        int i = refill();
        int j = position;
        if (j >= i)
        {
            // position reaches blockLen without a reload only in the final short block, so -1
            // marks end of stream.
            return -1;
        } else
        {
            byte abyte0[] = buffer;
            position = j + 1;
            return abyte0[j] & 0xff;
        }
    }

    public int read(byte abyte0[], int i, int j)
        throws IOException
    {
        // Copies byte by byte across block boundaries; a zero length returns 0 without reading.
        int k = i + j;
        int l = i;
        do
        {
            if (l >= k)
            {
                return j;
            }
            int len = refill();
            int i1 = position;
            if (i1 >= len)
            {
                if (l == i)
                {
                    return -1;
                } else
                {
                    // Returns the bytes copied so far, l - i; asking for 10 with 6 left returns 6.
                    return j - (k - l);
                }
            }
            byte abyte1[] = buffer;
            position = i1 + 1;
            abyte0[l] = abyte1[i1];
            l++;
        } while (true);
    }

    public long skip(long l)
        throws IOException
    {
        long l1;
        // Skips by decrypting byte by byte, so the count stops short at end of stream.
        for (l1 = 0L; l1 < l && read() != -1; l1++) { }
        return l1;
    }

    public int available()
        throws IOException
    {
        // Counts only what remains in the current block, and may read and decrypt the next one
        // first.
        return refill() - position;
    }

    public TeaDecryptingInputStream(InputStream inputstream, int ai[], int i, byte abyte0[], int j, int k)
        throws IOException
    {
        super(inputstream);
        cache = 0x7fffffff;
        buffer = new byte[8];
        iv = new byte[8];
        temp = new byte[8];
        // Starting at 8 makes the first read load and decrypt a block.
        position = 8;
        blockLen = 8;
        // A request of 3 rounds runs 5, and a request of 20 runs 16.
        rounds = Math.min(Math.max(j, 5), 16);
        mode = k;
        if (k == 3)
        {
            // Mode 3 needs at least 8 IV bytes; other modes never read the array.
            System.arraycopy(abyte0, 0, iv, 0, 8);
        }
        // ai[0] gives the high 32 bits of the key and ai[1] the low 32; the mask keeps a negative
        // ai[1] from filling the high half.
        long l = (0xffffffffL & (long)ai[0]) << 32;
        initKeys(l | 0xffffffffL & (long)ai[1], i);
    }
}
