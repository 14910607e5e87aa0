/*
 * Keeps two byte arrays, each passed through ByteArrays.copy when constructed, and encodes them as
 * a three-entry list (integer 0, then the first and second octets) wrapped in ExifMetadata.
 */
package o;

public class JpegMetadataSource extends EncodableObject {
    private final byte[] firstBytes;
    private final byte[] secondBytes;

    public JpegMetadataSource(byte[] first, byte[] second) {
        this.firstBytes = ByteArrays.copy(first);
        this.secondBytes = ByteArrays.copy(second);
    }

    @Override
    public EncodedPrimitive toPrimitive() {
        EncodableList list = new EncodableList();
        list.add(new EncodedInteger(0L));
        list.add(new EncodedOctets(this.firstBytes));
        list.add(new EncodedOctets(this.secondBytes));
        return new ExifMetadata(list);
    }
}
