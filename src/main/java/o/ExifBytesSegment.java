/*
 * JPEG byte segment that passes its bytes and flag unchanged to EncodedBytesBase.
 */
package o;

public class ExifBytesSegment extends EncodedBytesBase {
    ExifBytesSegment(byte[] jpegBytes, boolean offsetToExifData) {
        super(jpegBytes, offsetToExifData);
    }
}
