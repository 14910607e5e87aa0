/*
 * Declares the single encryption step of a JWE provider: a header and clear-text bytes go in, JWE
 * crypto parts come out, and failure throws JOSEException.
 */
package o;

import com.nimbusds.jose.JOSEException;
import com.nimbusds.jose.JWECryptoParts;
import com.nimbusds.jose.JWEHeader;
import com.nimbusds.jose.JWEProvider;

public interface PayloadEncrypter extends JWEProvider
{
    JWECryptoParts encrypt(final JWEHeader header, final byte[] clearText) throws JOSEException;
}
