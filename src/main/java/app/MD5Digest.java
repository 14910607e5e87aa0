/*
 * Computes a 16-byte MD5 digest on top of GeneralDigest, which feeds input to processWord four
 * bytes at a time and the length to processLength. processWord packs the bytes into words, and
 * every sixteenth word triggers processBlock, which mixes the block into the four state words and
 * clears the buffer. doFinal calls finish, writes the state out little-endian and resets, so one
 * instance can hash message after message. copy and copyIn duplicate the whole state, including a
 * half-filled block.
 */
package app;

import o.Digest;
import o.GeneralDigest;

/**
 * Implementation of MD5 as per RFC 1321.
 */
public class MD5Digest
    extends GeneralDigest
{
    private static final int    DIGEST_LENGTH = 16;

    /**
     * stateA to stateD are the running hash, updated once per 64-byte block and written out in
     * this order by doFinal.
     */
    private int    stateA;
    private int    stateB;
    private int    stateC;
    private int stateD;
    /**
     * Holds the sixteen 32-bit words of the block being filled; bufferPos is the index of the next
     * free word.
     */
    private int[]  words = new int[16];
    private int    bufferPos;

    /**
     * Standard constructor
     */
    public MD5Digest()
    {
        reset();
    }

    /**
     * Copy constructor
     */
    public MD5Digest(MD5Digest t)
    {
        super(t);
        // copyState copies the inherited buffer too, so the copy can continue a partly hashed
        // message independently.
        copyState(t);
    }

    private void copyState(MD5Digest t)
    {
        super.copyIn(t);

        this.stateB = t.stateB;
        this.stateC = t.stateC;
        this.stateD = t.stateD;
        this.stateA = t.stateA;

        // Copies the words array instead of sharing it, so later updates to either digest leave
        // the other untouched.
        System.arraycopy(t.words, 0, this.words, 0, t.words.length);
        this.bufferPos = t.bufferPos;
    }

    @Override
    public int doFinal(byte[] out, int outOff)
    {
        // finish must run before the state is read, because it pushes any remaining input and the
        // length through processBlock.
        finish();

        // out needs 16 bytes from outOff on; a shorter array throws ArrayIndexOutOfBoundsException
        // after the state has been partly written.
        writeLittleEndian(stateA, out, outOff);
        writeLittleEndian(stateB, out, outOff + 4);
        writeLittleEndian(stateC, out, outOff + 8);
        writeLittleEndian(stateD, out, outOff + 12);

        reset();

        return DIGEST_LENGTH;

    }

    /**
     * Writes the least significant byte first, so 0x67452301 becomes the bytes 01 23 45 67.
     */
    private static void writeLittleEndian(int stateA, byte[] out, int outOff)
    {
        out[outOff] = (byte)stateA;
        out[outOff + 1] = (byte) (stateA >>> 8);
        out[outOff + 2] = (byte) (stateA >>> 16);
        out[outOff + 3] = (byte) (stateA >>> 24);
    }

    /**
     * reset the chaining variables
     */
    @Override
    public void reset()
    {
        super.reset();

        /*
         * initialize the MD buffers.
        */
        stateA = 0x67452301;
        stateB = 0xefcdab89;
        stateC = 0x98badcfe;
        stateD = 0x10325476;

        // Clears the block buffer along with the state, so no leftover words from an earlier
        // message reach the next digest.
        bufferPos = 0;
        for (int i = 0; i != words.length; i++)
        {
            words[i] = 0;
        }
    }

    @Override
    protected void processLength(long longLength)
    {
        // Words 14 and 15 must be free for the length; with bufferPos at 15 the current block is
        // compressed first, which clears it, and the length goes into a fresh block.
        if (bufferPos > 14)
        {
            processBlock();
        }

        // The int cast keeps the low 32 bits; the high 32 bits go to words[15].
        words[14] = (int)(longLength & 0xffffffff);
        words[15] = (int)(longLength >>> 32);
    }

    /*
        * rotate int x left n bits.
        */
    private static int rotateLeft(
        int  x,
        int  n)
    {
        // Uses the unsigned shift so bits wrapping to the right come in as zeros, not copies of
        // the sign bit: rotateLeft(0x80000001, 1) gives 0x00000003.
        return (x << n) | (x >>> (32 - n));
    }

    /*
     * F, G, H and I are the basic MD5 functions.
     */
    private static int f(
        int  u,
        int  v,
        int  w)
    {
        // Takes each bit from v where u has a 1 and from w where u has a 0; with u=1100, v=1010
        // and w=0110 the result is 1010.
        return (u & v) | (~u & w);
    }

    private static int g(
        int  u,
        int  v,
        int  w)
    {
        // Takes each bit from u where w has a 1 and from v where w has a 0.
        return (u & w) | (v & ~w);
    }

    private static int h(
        int  u,
        int  v,
        int  w)
    {
        return u ^ v ^ w;
    }

    private static int i(
        int  u,
        int  v,
        int  w)
    {
        return v ^ (u | ~w);
    }
    
    @Override
    public void copyIn(final Digest other)
    {
        // Throws ClassCastException if other is not an MD5Digest.
        copyState((MD5Digest)other);
    }

    @Override
    public String getAlgorithmName()
    {
        return "MD5";
    }

    @Override
    public int getDigestSize()
    {
        return 16;
    }

    @Override
    public Digest copy()
    {
        return new MD5Digest(this);
    }


    @Override
    protected void processBlock()
        {
          // Works on local copies and adds them back only at the end, so the state words stay at
          // their old values until all 64 steps are done.
          int a = this.stateA;
          int b = this.stateB;
          int c = this.stateC;
          int d = this.stateD;

          /* Round 1 - f, Constants are 2^32 * abs(sin(i)), 0 <= i <= 15 */
          a = b + rotateLeft(a + f(b, c, d) + words[0] + 0xd76aa478, 7);
          d = a + rotateLeft(d + f(a, b, c) + words[1] + 0xe8c7b756, 12);
          c = d + rotateLeft(c + f(d, a, b) + words[2] + 0x242070db, 17);
          b = c + rotateLeft(b + f(c, d, a) + words[3] + 0xc1bdceee, 22);
          a = b + rotateLeft(a + f(b, c, d) + words[4] + 0xf57c0faf, 7);
          d = a + rotateLeft(d + f(a, b, c) + words[5] + 0x4787c62a, 12);
          c = d + rotateLeft(c + f(d, a, b) + words[6] + 0xa8304613, 17);
          b = c + rotateLeft(b + f(c, d, a) + words[7] + 0xfd469501, 22);
          a = b + rotateLeft(a + f(b, c, d) + words[8] + 0x698098d8, 7);
          d = a + rotateLeft(d + f(a, b, c) + words[9] + 0x8b44f7af, 12);
          c = d + rotateLeft(c + f(d, a, b) + words[10] + 0xffff5bb1, 17);
          b = c + rotateLeft(b + f(c, d, a) + words[11] + 0x895cd7be, 22);
          a = b + rotateLeft(a + f(b, c, d) + words[12] + 0x6b901122, 7);
          d = a + rotateLeft(d + f(a, b, c) + words[13] + 0xfd987193, 12);
          c = d + rotateLeft(c + f(d, a, b) + words[14] + 0xa679438e, 17);
          b = c + rotateLeft(b + f(c, d, a) + words[15] + 0x49b40821, 22);

          /* Round 2 - g, Constants are 2^32 * abs(sin(i)), 16 <= i <= 31 */
          a = b + rotateLeft(a + g(b, c, d) + words[1] + 0xf61e2562, 5);
          d = a + rotateLeft(d + g(a, b, c) + words[6] + 0xc040b340, 9);
          c = d + rotateLeft(c + g(d, a, b) + words[11] + 0x265e5a51, 14);
          b = c + rotateLeft(b + g(c, d, a) + words[0] + 0xe9b6c7aa, 20);
          a = b + rotateLeft(a + g(b, c, d) + words[5] + 0xd62f105d, 5);
          d = a + rotateLeft(d + g(a, b, c) + words[10] + 0x2441453, 9);
          c = d + rotateLeft(c + g(d, a, b) + words[15] + 0xd8a1e681, 14);
          b = c + rotateLeft(b + g(c, d, a) + words[4] + 0xe7d3fbc8, 20);
          a = b + rotateLeft(a + g(b, c, d) + words[9] + 0x21e1cde6, 5);
          d = a + rotateLeft(d + g(a, b, c) + words[14] + 0xc33707d6, 9);
          c = d + rotateLeft(c + g(d, a, b) + words[3] + 0xf4d50d87, 14);
          b = c + rotateLeft(b + g(c, d, a) + words[8] + 0x455a14ed, 20);
          a = b + rotateLeft(a + g(b, c, d) + words[13] + 0xa9e3e905, 5);
          d = a + rotateLeft(d + g(a, b, c) + words[2] + 0xfcefa3f8, 9);
          c = d + rotateLeft(c + g(d, a, b) + words[7] + 0x676f02d9, 14);
          b = c + rotateLeft(b + g(c, d, a) + words[12] + 0x8d2a4c8a, 20);

          /* Round 3 - h, Constants are 2^32 * abs(sin(i)), 32 <= i <= 47 */
          a = b + rotateLeft(a + h(b, c, d) + words[5] + 0xfffa3942, 4);
          d = a + rotateLeft(d + h(a, b, c) + words[8] + 0x8771f681, 11);
          c = d + rotateLeft(c + h(d, a, b) + words[11] + 0x6d9d6122, 16);
          b = c + rotateLeft(b + h(c, d, a) + words[14] + 0xfde5380c, 23);
          a = b + rotateLeft(a + h(b, c, d) + words[1] + 0xa4beea44, 4);
          d = a + rotateLeft(d + h(a, b, c) + words[4] + 0x4bdecfa9, 11);
          c = d + rotateLeft(c + h(d, a, b) + words[7] + 0xf6bb4b60, 16);
          b = c + rotateLeft(b + h(c, d, a) + words[10] + 0xbebfbc70, 23);
          a = b + rotateLeft(a + h(b, c, d) + words[13] + 0x289b7ec6, 4);
          d = a + rotateLeft(d + h(a, b, c) + words[0] + 0xeaa127fa, 11);
          c = d + rotateLeft(c + h(d, a, b) + words[3] + 0xd4ef3085, 16);
          b = c + rotateLeft(b + h(c, d, a) + words[6] + 0x4881d05, 23);
          a = b + rotateLeft(a + h(b, c, d) + words[9] + 0xd9d4d039, 4);
          d = a + rotateLeft(d + h(a, b, c) + words[12] + 0xe6db99e5, 11);
          c = d + rotateLeft(c + h(d, a, b) + words[15] + 0x1fa27cf8, 16);
          b = c + rotateLeft(b + h(c, d, a) + words[2] + 0xc4ac5665, 23);

          /* Round 4 - i, Constants are 2^32 * abs(sin(i)), 48 <= i <= 63 */
          a = b + rotateLeft(a + i(b, c, d) + words[0] + 0xf4292244, 6);
          d = a + rotateLeft(d + i(a, b, c) + words[7] + 0x432aff97, 10);
          c = d + rotateLeft(c + i(d, a, b) + words[14] + 0xab9423a7, 15);
          b = c + rotateLeft(b + i(c, d, a) + words[5] + 0xfc93a039, 21);
          a = b + rotateLeft(a + i(b, c, d) + words[12] + 0x655b59c3, 6);
          d = a + rotateLeft(d + i(a, b, c) + words[3] + 0x8f0ccc92, 10);
          c = d + rotateLeft(c + i(d, a, b) + words[10] + 0xffeff47d, 15);
          b = c + rotateLeft(b + i(c, d, a) + words[1] + 0x85845dd1, 21);
          a = b + rotateLeft(a + i(b, c, d) + words[8] + 0x6fa87e4f, 6);
          d = a + rotateLeft(d + i(a, b, c) + words[15] + 0xfe2ce6e0, 10);
          c = d + rotateLeft(c + i(d, a, b) + words[6] + 0xa3014314, 15);
          b = c + rotateLeft(b + i(c, d, a) + words[13] + 0x4e0811a1, 21);
          a = b + rotateLeft(a + i(b, c, d) + words[4] + 0xf7537e82, 6);
          d = a + rotateLeft(d + i(a, b, c) + words[11] + 0xbd3af235, 10);
          c = d + rotateLeft(c + i(d, a, b) + words[2] + 0x2ad7d2bb, 15);
          b = c + rotateLeft(b + i(c, d, a) + words[9] + 0xeb86d391, 21);

          // Int addition wraps on overflow, which gives the required arithmetic modulo 2^32 with
          // no masking.
          this.stateA += a;
          this.stateB += b;
          this.stateC += c;
          this.stateD += d;

          // reset the offset and clean out the word buffer.
          this.bufferPos = 0;
          // Zeroing matters because a block may be compressed with only some words written, as
          // with the padding and length block; stale words from the previous block would otherwise
          // change the hash.
          for (int i = 0; i != this.words.length; i++)
          {
           this.words[i] = 0;
          }

    }

    @Override
    protected void processWord(
        byte[]  in,
        int offset)
    {
        // Masking each byte with 0xff stops sign extension; without it the byte 0x80 would add
        // 0xFFFFFF80. Bytes 01 02 03 04 pack as 0x04030201.
        words[bufferPos++] =
            ((in [offset    ] & 0xff)      ) |
            ((in [offset + 1] & 0xff) <<  8) |
            ((in [offset + 2] & 0xff) << 16) |
            ((in [offset + 3] & 0xff) << 24);

        // Sixteen words make a full 64-byte block, which processBlock compresses before resetting
        // bufferPos to 0.
        if (bufferPos == 16)
        {
            processBlock();
        }
    }
}
