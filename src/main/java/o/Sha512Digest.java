/*
 * SHA-512 digest built on a shared base class for digests over 64-bit words. reset loads the eight
 * initial hash words. doFinal pads the message through finish, writes the eight words as 64 output
 * bytes, and resets the digest. copy and restoreFrom clone or restore the state, so a partial hash
 * can be forked and resumed.
 */
package o;

import org.bouncycastle.util.Pack;

public class Sha512Digest
        extends LongWordDigest {

    public Sha512Digest() {
        super();
    }

    public Sha512Digest(Sha512Digest t) {
        super(t);
    }

    @Override
    public void reset() {
        super.reset();
        // These are SHA-512's standard initial hash values, loaded after the base reset.
        this.H1 = 0x6a09e667f3bcc908L;
        this.H2 = 0xbb67ae8584caa73bL;
        this.H3 = 0x3c6ef372fe94f82bL;
        this.H4 = 0xa54ff53a5f1d36f1L;
        this.H5 = 0x510e527fade682d1L;
        this.H6 = 0x9b05688c2b3e6c1fL;
        this.H7 = 0x1f83d9abfb41bd6bL;
        this.H8 = 0x5be0cd19137e2179L;
    }

    @Override
    public void restoreFrom(StateCopyable t) {
        // If t is not a Sha512Digest, this cast throws ClassCastException.
        super.copyIn((Sha512Digest) t);
    }

    @Override
    public StateCopyable copy() {
        return new Sha512Digest(this);
    }

    @Override
    public int doFinal(byte[] out, int outOff) {
        finish();

        // out needs 64 bytes starting at outOff. Each word fills 8 bytes, most significant byte
        // first.
        Pack.longToBigEndian(H1, out, outOff);
        Pack.longToBigEndian(H2, out, outOff + 8);
        Pack.longToBigEndian(H3, out, outOff + 16);
        Pack.longToBigEndian(H4, out, outOff + 24);
        Pack.longToBigEndian(H5, out, outOff + 32);
        Pack.longToBigEndian(H6, out, outOff + 40);
        Pack.longToBigEndian(H7, out, outOff + 48);
        Pack.longToBigEndian(H8, out, outOff + 56);

        // Resetting here leaves the digest ready for a new message without a separate reset call.
        reset();

        return 64;
    }

    @Override
    public String getAlgorithmName() {
        return "SHA-512";
    }

    @Override
    public int getDigestSize() {
        return 64;    // bytes
    }
}
