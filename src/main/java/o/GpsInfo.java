/*
 * Subclass of Utf8String adding no behavior; both constructors delegate straight to the
 * superclass.
 */
package o;

public class GpsInfo extends Utf8String {
    public GpsInfo(String value) {
        super(value);
    }

    GpsInfo(byte[] buffer, boolean usesFinalization) {
        super(buffer, usesFinalization);
    }
}
