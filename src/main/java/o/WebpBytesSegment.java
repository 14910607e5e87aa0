/*
 * WebP byte segment that passes its bytes and flag unchanged to RawBytesBase.
 */
package o;

public class WebpBytesSegment extends RawBytesBase {
    WebpBytesSegment(byte[] webpBytes, boolean offsetToExifData) {
        super(webpBytes, offsetToExifData);
    }
}
