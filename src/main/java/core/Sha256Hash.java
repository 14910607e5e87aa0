/*
 * Computes the SHA-256 digest on top of a block-digest base class. processWord packs four bytes
 * into a big-endian word in w and runs processBlock once sixteen words are buffered. processBlock
 * expands the schedule to 64 words, runs 64 compression rounds over the chaining values h0 to h7
 * and adds the result back into them. processLength puts a 64-bit length into words 14 and 15, and
 * doFinal writes the chaining values out as 32 bytes, then resets the object for reuse.
 */
package core;

import o.Digest;
import o.GeneralDigest;

import org.bouncycastle.util.Pack;

/** SHA-256 message digest. */
public class Sha256Hash extends GeneralDigest {

    /**
     * Sixty-four round constants; round t of processBlock reads K[t]. Negative entries are the
     * same 32-bit patterns stored as signed int.
     */
    static final int[] K = {1116352408, 1899447441, -1245643825, -373957723, 961987163, 1508970993, -1841331548, -1424204075, -670586216, 310598401, 607225278, 1426881987, 1925078388, -2132889090, -1680079193, -1046744716, -459576895, -272742522, 264347078, 604807628, 770255983, 1249150122, 1555081692, 1996064986, -1740746414, -1473132947, -1341970488, -1084653625, -958395405, -710438585, 113926993, 338241895, 666307205, 773529912, 1294757372, 1396182291, 1695183700, 1986661051, -2117940946, -1838011259, -1564481375, -1474664885, -1035236496, -949202525, -778901479, -694614492, -200395387, 275423344, 430227734, 506948616, 659060556, 883997877, 958139571, 1322822218, 1537002063, 1747873779, 1955562222, 2024104815, -2067236844, -1933114872, -1866530822, -1538233109, -1090935817, -965641998};
    private int h0, h1, h2, h3, h4, h5, h6, h7;
    /**
     * Message schedule: slots 0 to 15 hold the current block's words, and slots 16 to 63 are
     * derived from them at the start of each block.
     */
    private int[] w = new int[64];
    /**
     * Number of words buffered in w for the current block. It stays in 0 to 15 between calls,
     * because reaching 16 processes the block and sets it back to 0.
     */
    private int wordIndex;

    public Sha256Hash() {
        reset();
    }

    public Sha256Hash(Sha256Hash other) {
        super(other);
        // Copies the chaining values, schedule and word count, so the new object can keep hashing
        // from the same point without touching the source.
        copyIn(other);
    }

    private static int smallSigma0(int i) {
        // Rotations are written as paired shifts; for example, (i >>> 7) | (i << 25) rotates right
        // by 7 within 32 bits.
        return ((i >>> 7) | (i << 25)) ^ ((i >>> 18) | (i << 14)) ^ (i >>> 3);
    }

    private static int choose(int i, int i2, int i3) {
        // Each result bit comes from i2 where i has a 1 and from i3 where i has a 0.
        return (i & i2) ^ (i3 & ~i);
    }

    private static int bigSigma0(int i) {
        return ((i >>> 2) | (i << 30)) ^ (((i << 10) | (i >>> 22)) ^ ((i << 19) | (i >>> 13)));
    }

    private static int majority(int i, int i2, int i3) {
        // Bitwise majority: a result bit is set when at least two of the three inputs have it set.
        return (i & i2) | ((i2 ^ i) & i3);
    }

    private static int smallSigma1(int i) {
        return (((i << 15) | (i >>> 17)) ^ ((i << 13) | (i >>> 19))) ^ (i >>> 10);
    }

    private void copyIn(Sha256Hash other) {
        super.copyIn(other);

        this.h0 = other.h0;
        this.h1 = other.h1;
        this.h2 = other.h2;
        this.h3 = other.h3;
        this.h4 = other.h4;
        this.h5 = other.h5;
        this.h6 = other.h6;
        this.h7 = other.h7;

        // Copies all 64 schedule slots, not only the 16 buffered words, so the copy matches the
        // source exactly.
        System.arraycopy(other.w, 0, this.w, 0, other.w.length);
        this.wordIndex = other.wordIndex;
    }

    private static int bigSigma1(int i) {
        return ((i << 26) | (i >>> 6)) ^ (((i << 21) | (i >>> 11)) ^ ((i << 7) | (i >>> 25)));
    }

    @Override
    public int doFinal(byte[] bArr, int i) {
        // Writes 32 bytes starting at offset i, so bArr needs room for i + 32 bytes. finish runs
        // first, so the values written include all input.
        finish();
        Pack.intToBigEndian(this.h0, bArr, i);
        Pack.intToBigEndian(this.h1, bArr, i + 4);
        Pack.intToBigEndian(this.h2, bArr, i + 8);
        Pack.intToBigEndian(this.h3, bArr, i + 12);
        Pack.intToBigEndian(this.h4, bArr, i + 16);
        Pack.intToBigEndian(this.h5, bArr, i + 20);
        Pack.intToBigEndian(this.h6, bArr, i + 24);
        Pack.intToBigEndian(this.h7, bArr, i + 28);
        // Resetting after output leaves the same object ready for a new message without a separate
        // reset call.
        reset();

        return 32;
    }

    @Override
    public void reset() {
        super.reset();

        this.h0 = 1779033703;
        this.h1 = -1150833019;
        this.h2 = 1013904242;
        this.h3 = -1521486534;
        this.h4 = 1359893119;
        this.h5 = -1694144372;
        this.h6 = 528734635;
        this.h7 = 1541459225;
        this.wordIndex = 0;

        // Zeroes all 64 schedule slots so no words from an earlier message remain.
        for (int i = 0; i != this.w.length; i++) this.w[i] = 0;
    }

    @Override
    protected void processLength(long j) {
        // The length needs words 14 and 15. If more than 14 words are already buffered, that block
        // is processed first and the length goes into a fresh, zeroed block.
        if (this.wordIndex > 14) {
            processBlock();
        }
        // The high 32 bits go into word 14 and the low 32 bits into word 15; for example, j =
        // 0x100000008 stores 1 and 8.
        this.w[14] = (int) (j >>> 32);
        this.w[15] = (int) j;
    }

    @Override
    public void copyIn(Digest state) {
        // The cast means any other Digest type throws ClassCastException.
        copyIn((Sha256Hash) state);
    }

    @Override
    public String getAlgorithmName() {
        return "SHA-256";
    }

    @Override
    public int getDigestSize() {
        return 32;
    }

    @Override
    public Digest copy() {
        return new Sha256Hash(this);
    }

    @Override
    protected void processBlock() {
        // Each new schedule word mixes four earlier ones. Int addition wraps modulo 2^32, which is
        // what SHA-256 arithmetic needs.
        for (int t = 16; t <= 63; ) {
            this.w[t] = smallSigma1(this.w[t - 2]) + this.w[t - 7]
                    + smallSigma0(this.w[t - 15]) + this.w[t - 16];
            t++;
        }

        int a = this.h0;
        int b = this.h1;
        int c = this.h2;
        int d = this.h3;
        int e = this.h4;
        int f = this.h5;
        int g = this.h6;
        int h = this.h7;

        int t = 0;
        // Eight passes of eight unrolled rounds give 64 rounds. The roles of a to h rotate through
        // the statements instead of the values being shifted each round, so every variable is back
        // in its own role after eight rounds.
        for (int i = 0; i < 8; i++) {
            h += bigSigma1(e) + choose(e, f, g) + K[t] + w[t];
            d += h;
            h += bigSigma0(a) + majority(a, b, c);
            t++;

            g += bigSigma1(d) + choose(d, e, f) + K[t] + w[t];
            c += g;
            g += bigSigma0(h) + majority(h, a, b);
            t++;

            f += bigSigma1(c) + choose(c, d, e) + K[t] + w[t];
            b += f;
            f += bigSigma0(g) + majority(g, h, a);
            t++;

            e += bigSigma1(b) + choose(b, c, d) + K[t] + w[t];
            a += e;
            e += bigSigma0(f) + majority(f, g, h);
            t++;

            d += bigSigma1(a) + choose(a, b, c) + K[t] + w[t];
            h += d;
            d += bigSigma0(e) + majority(e, f, g);
            t++;

            c += bigSigma1(h) + choose(h, a, b) + K[t] + w[t];
            g += c;
            c += bigSigma0(d) + majority(d, e, f);
            t++;

            b += bigSigma1(g) + choose(g, h, a) + K[t] + w[t];
            f += b;
            b += bigSigma0(c) + majority(c, d, e);
            t++;

            a += bigSigma1(f) + choose(f, g, h) + K[t] + w[t];
            e += a;
            a += bigSigma0(b) + majority(b, c, d);
            t++;
        }

        // Adding the working values into the chaining values links this block to every earlier
        // one.
        this.h0 += a;
        this.h1 += b;
        this.h2 += c;
        this.h3 += d;
        this.h4 = e + h4;
        this.h5 += f;
        this.h6 += g;
        this.h7 += h;

        this.wordIndex = 0;
        // Only the first 16 words are cleared, because slots 16 to 63 are recomputed from them at
        // the next block.
        for (int i = 0; i < 16; i++) {
            this.w[i] = 0;
        }
    }

    @Override
    protected void processWord(byte[] bArr, int i) {
        int i2 = i + 1;
        int i3 = i2 + 1;
        // Big-endian packing: bytes 0x01 0x02 0x03 0x04 at offset i become the word 0x01020304.
        // Masking with 255 stops negative bytes from sign-extending.
        int i4 = ((((bArr[i] & 255) << 24)) |
                ((bArr[i2] & 255) << 16)) |
                ((bArr[i3] & 255) << 8) |
                (bArr[i3 + 1] & 255);
        int[] iArr = this.w;
        int i5 = this.wordIndex;
        iArr[i5] = i4;
        this.wordIndex = i5 + 1;
        // A full 16-word block is compressed, and processBlock sets wordIndex back to 0.
        if (this.wordIndex == 16) {
            processBlock();
        }
    }
}
