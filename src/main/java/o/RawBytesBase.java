package o;

/** Base of o.WebpBytesSegment: the image's bytes and whether they are read from the Exif data's offset. */
public class RawBytesBase {
    final byte[] bytes;
    final boolean offsetToExifData;

    RawBytesBase(byte[] bytes, boolean offsetToExifData) {
        this.bytes = bytes;
        this.offsetToExifData = offsetToExifData;
    }
}
