package o;

import com.nimbusds.jose.JOSEException;
import com.nimbusds.jose.JWEHeader;

/**
 * Encrypts clear text under the given JWE header. Failures are reported as JOSEException.
 */
public interface PayloadEncrypter extends CryptoProvider
{
    EncryptedParts encrypt(final JWEHeader header, final byte[] clearText) throws JOSEException;
}
