/*
 * Callback for receiving primary and secondary byte array payloads separately.
 */
package shared;

public interface ByteDataListener {
    void onPrimaryData(byte[] bArr);

    void onSecondaryData(byte[] bArr);
}
