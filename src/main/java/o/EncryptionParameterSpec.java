/*
 * IV parameter spec whose constructor also runs ByteArrays.check on a second array that is not
 * stored.
 */
package o;

import javax.crypto.spec.IvParameterSpec;

public class EncryptionParameterSpec extends IvParameterSpec {
    public EncryptionParameterSpec(byte[] iv, byte[] data) {
        super(iv);
        ByteArrays.check(data);
    }
}
