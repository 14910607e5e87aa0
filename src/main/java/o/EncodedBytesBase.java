package o;

/** Base of o.ExifBytesSegment: the image's bytes and whether they are read from the Exif data's offset. */
public class EncodedBytesBase {
    final byte[] bytes;
    final boolean offsetToExifData;

    EncodedBytesBase(byte[] bytes, boolean offsetToExifData) {
        this.bytes = bytes;
        this.offsetToExifData = offsetToExifData;
    }
}
