package o;

/** Base of o.ExifBytesSegment: the image's bytes and whether they are read from the Exif data's offset, as o.RawBytesBase. */
public class EncodedBytesBase extends RawBytesBase {
    EncodedBytesBase(byte[] bytes, boolean offsetToExifData) {
        super(bytes, offsetToExifData);
    }
}
