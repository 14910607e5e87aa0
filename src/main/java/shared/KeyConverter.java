/*
 * Contract for turning PKCS#8 private-key and X.509 SubjectPublicKeyInfo structures into JCA key
 * objects, with failures to parse reported as IOException.
 */
package shared;

import org.bouncycastle.asn1.pkcs.PrivateKeyInfo;
import org.bouncycastle.asn1.x509.SubjectPublicKeyInfo;

import java.io.IOException;
import java.security.PrivateKey;
import java.security.PublicKey;

public interface KeyConverter
{

    public abstract PrivateKey toPrivateKey(PrivateKeyInfo privateKeyData)
        throws IOException;

    public abstract PublicKey toPublicKey(SubjectPublicKeyInfo publicKeyData)
        throws IOException;
}
