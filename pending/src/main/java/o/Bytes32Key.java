/*
 * Keeps its own 32-byte key array, filled from an exact 32-byte buffer or from 32 bytes at an
 * offset, and derives a DerivedKey from it through KeyDerivation.
 */
package o;

public final class Bytes32Key extends KeyParams {
    private final byte[] bytes;

    public Bytes32Key(byte[] bArr) {
        this(validate(bArr), 0);
    }

    public Bytes32Key(byte[] bArr, int i) {
        super(true);
        this.bytes = new byte[32];
        // Throws if fewer than 32 bytes follow offset i; only the one-argument constructor checks
        // the length.
        System.arraycopy(bArr, i, this.bytes, 0, 32);
    }

    private static byte[] validate(byte[] bArr) {
        if (bArr.length != 32) {
            throw new IllegalArgumentException("'buf' must have length 32");
        }
        return bArr;
    }

    public byte[] getBytes() {
        return ByteArrays.copy(this.bytes);
    }

    public DerivedKey toDirection() {
        byte[] bArr = new byte[32];
        KeyDerivation.derive(this.bytes, 0, bArr, 0);
        return new DerivedKey(bArr, 0);
    }
}
