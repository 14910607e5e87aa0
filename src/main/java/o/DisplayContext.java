package o;

/**
 * Instance wrappers over static byte and string converters, so subclasses can override them.
 */
public class DisplayContext {
    public String decodeBytes(byte[] data) {
        return NotificationCompat$WearableExtender.bytesToString(data);
    }

    public byte[] encodeString(String data) {
        return NotificationCompat$WearableExtender.stringToBytes(data);
    }
}
