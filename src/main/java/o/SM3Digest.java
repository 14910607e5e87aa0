/*
 * Computes the 32-byte SM3 hash. processWord packs input bytes big-endian into a 16-word buffer,
 * and a full buffer triggers processBlock. processBlock expands the block to 68 words and runs 64
 * rounds that fold into the eight-word chaining state. processLength writes the 64-bit bit count
 * into the last two buffer words. doFinal writes the state out and resets, so one instance can
 * hash message after message.
 */
package o;

import org.bouncycastle.util.Pack;

/**
 * SM3 message digest.
 */
public class SM3Digest extends GeneralDigest
{
    /**
     * Each entry is a left rotation of one of two base words. Entries 0–15 rotate the first word
     * by i. Entries 16–63 rotate the second by i mod 32, so entry 32 is the second word unrotated.
     * At i = 0 the right shift by 32 acts as a shift by 0 in Java, so the OR still yields the base
     * word.
     */
    private static final int[] ROUND_CONSTANTS = new int[64];

    static
    {
        int p = 0x79cc4519;
        for (int i = 0; i < 16; i++)
        {
            ROUND_CONSTANTS[i] = p << i | (p >>> (32 - i));
        }

        p = 0x7a879d8a;
        for (int i = 16; i < 64; i++)
        {
            int n = i % 32;
            ROUND_CONSTANTS[i] = p << n | (p >>> (32 - n));
        }
    }

    private int[] state = new int[8];

    private int[] xBuffer = new int[16];
    /**
     * Number of words in xBuffer so far; when it reaches 16, processBlock runs and sets it back to
     * 0.
     */
    private int xOff;
    /**
     * Scratch space rebuilt from xBuffer on every block, so the copy constructor and copyIn leave
     * it alone.
     */
    private int[] expanded = new int[68];

    private static int ffMaj(int x, int y, int z)
    {
        return (x & y) | (x & z) | (y & z);
    }

    private static int ffXor(int x, int y, int z)
    {
        return x ^ y ^ z;
    }

    private static int permuteP0(int x)
    {
        // Rotations by 9 and 17 feed each round's e output; permuteP1 below uses 15 and 23 during
        // message expansion.
        return (x ^ ((x << 9) | (x >>> 23)) ^ ((x << 17) | (x >>> 15)));
    }

    private static int permuteP1(int x)
    {
        return (x ^ ((x << 15) | (x >>> 17)) ^ ((x << 23) | (x >>> 9)));
    }

    private static int ggXor(int x, int y, int z)
    {
        return x ^ y ^ z;
    }

    private static int ggChoose(int x, int y, int z)
    {
        return (x & y) | (~x & z);
    }

    /**
     * Standard constructor
     */
    public SM3Digest()
    {
        super();

        reset();
    }

    /**
     * Copy constructor
     */
    public SM3Digest(SM3Digest t)
    {
        super(t);

        copyState(t);
    }

    private void copyState(SM3Digest t)
    {
        System.arraycopy(t.state, 0, state, 0, state.length);
        System.arraycopy(t.xBuffer, 0, xBuffer, 0, xBuffer.length);
        xOff = t.xOff;
    }

    @Override
    public String getAlgorithmName()
    {
        return "SM3";
    }

    @Override
    public int getDigestSize()
    {
        return 32;
    }

    @Override
    protected void processWord(byte[] in, int inOff)
    {
        byte b0 = in[inOff++];
        byte b1 = in[inOff++];
        byte b2 = in[inOff++];
        byte b3 = in[inOff];

        // Byte order is big-endian: bytes 01 02 03 04 become 0x01020304.
        xBuffer[xOff] = (b0 & 0xff) << 24 | (b1 & 0xff) << 16 | (b2 & 0xff) << 8 | (b3 & 0xff);
        if (++xOff >= 16)
        {
            processBlock();
        }
    }

    @Override
    protected void processBlock()
    {
        int i;
        
        for (i = 0; i < 16; i++)
        {
            expanded[i] = xBuffer[i];
        }
        
        // Each new word mixes words 3, 6, 9, 13 and 16 positions back, so word 16 depends on words
        // 0, 3, 7, 10 and 13.
        for (i = 16; i < 68; i++)
        {
            int t = expanded[i - 3];
            t =
                ((t << 15) | (t >>> 17)) ^
                expanded[i - 9] ^
                expanded[i - 16];
            
            t = permuteP1(t);
            
            int t2 = expanded[i - 13];
            t2 = (t2 << 7) | (t2 >>> 25);
            
            expanded[i] = t ^ t2 ^ expanded[i - 6];
        }

        int a = state[0];
        int b = state[1];
        int c = state[2];
        int d = state[3];
        int e = state[4];
        int f = state[5];
        int g = state[6];
        int h = state[7];

        // Rounds 0–15 combine with plain XOR, while rounds 16–63 switch to majority and choose.
        // The split matches the two halves of ROUND_CONSTANTS.
        for (i = 0; i < 16; i++)
        {
            int a12 = (a << 12) | (a >>> (32 - 12));
            int s1 = a12 + e + ROUND_CONSTANTS[i];
            s1 = (s1 << 7) | (s1 >>> (32 - 7));
            
            int ss2 = s1 ^ a12;
            // expanded[i] ^ expanded[i + 4] needs index 67 at round 63, which is why the expansion
            // produces 68 words and not 64.
            int tt1 = ffXor(a, b, c) + d + ss2 + (expanded[i] ^ expanded[i + 4]);
            int tt2 = ggXor(e, f, g) + h + s1 + expanded[i];
            
            d = c;
            c = (b << 9) | (b >>> (32 - 9));
            b = a;
            a = tt1;
            h = g;
            g = (f << 19) | (f >>> (32 - 19));
            f = e;
            e = permuteP0(tt2);
        }

        for (i = 16; i < 64; i++)
        {
            int a12 = (a << 12) | (a >>> (32 - 12));
            int s1 = a12 + e + ROUND_CONSTANTS[i];
            s1 = (s1 << 7) | (s1 >>> (32 - 7));
            
            int ss2 = s1 ^ a12;
            int tt1 = ffMaj(a, b, c) + d + ss2 + (expanded[i] ^ expanded[i + 4]);
            int tt2 = ggChoose(e, f, g) + h + s1 + expanded[i];
    
            d = c;
            c = (b << 9) | (b >>> (32 - 9));
            b = a;
            a = tt1;
            h = g;
            g = (f << 19) | (f >>> (32 - 19));
            f = e;
            e = permuteP0(tt2);
        }

        // The new chaining value is the old state XORed with the round output, not added to it.
        state[0] ^= a;
        state[1] ^= b;
        state[2] ^= c;
        state[3] ^= d;
        state[4] ^= e;
        state[5] ^= f;
        state[6] ^= g;
        state[7] ^= h;

        xOff = 0;
    }

    @Override
    protected void processLength(long bitLength)
    {
        // Only xOff 15 takes this branch: one zero word fills the block, it is processed, and the
        // length goes into a fresh block. At 14 or below the length fits in the current block.
        if (xOff > 14)
        {
            xBuffer[xOff++] = 0;
            processBlock();
        }
        
        while (xOff < 14)
        {
            xBuffer[xOff++] = 0;
        }

        // The high 32 bits go in word 14 and the low 32 bits in word 15. This leaves xOff at 16
        // without processing the block here.
        xBuffer[xOff++] = (int)(bitLength >>> 32);
        xBuffer[xOff++] = (int)bitLength;
    }

    @Override
    public int doFinal(byte[] out, int outOff)
    {
        finish();

        // The eight state words become 32 output bytes, so out needs at least outOff + 32 bytes.
        Pack.intToBigEndian(state, out, outOff);

        reset();
        return 32;
    }

    /**
     * reset the chaining variables
     */
    @Override
    public void reset()
    {
        super.reset();

        state[0] = 0x7380166f;
        state[1] = 0x4914b2b9;
        state[2] = 0x172442d7;
        state[3] = 0xda8a0600;
        state[4] = 0xa96f30bc;
        state[5] = 0x163138aa;
        state[6] = 0xe38dee4d;
        state[7] = 0xb0fb0e4e;

        xOff = 0;
    }

    @Override
    public Digest copy()
    {
        return new SM3Digest(this);
    }

    @Override
    public void copyIn(Digest t)
    {
        // Passing any other Digest type throws ClassCastException here, before any state is
        // copied.
        SM3Digest d = (SM3Digest)t;
        super.copyIn(d);
        copyState(d);
    }
}
