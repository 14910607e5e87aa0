/*
 * Holds two byte arrays in final fields. The accessors return the very arrays passed in, so edits
 * to them show through.
 */
package o;

final class ByteArrayPair {
    private final byte[] first;
    private final byte[] second;

    ByteArrayPair(byte[] first, byte[] second) {
        this.first = first;
        this.second = second;
    }

    public byte[] first() {
        return this.first;
    }

    public byte[] second() {
        return this.second;
    }
}
