package o;

/**
 * The MAC of a TLS record (written from its implementation o.AbstractFrameCipher): the MAC of a record's header and
 * data, the same in constant time over the length the record would have with its padding, and the MAC's length.
 */
public interface FrameCipher {
    byte[] encrypt(long sequence, short type, byte[] data, int offset, int length);

    byte[] encryptAndPad(long sequence, short type, byte[] data, int offset, int length, int fullLength, byte[] padding);

    int getMaxLength();
}
