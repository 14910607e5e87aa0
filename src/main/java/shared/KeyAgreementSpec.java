/*
 * A parameter spec bundling the inputs to a key agreement: the party's own private and public
 * keys, the peer's public key, and keying material.
 */
package shared;

import org.bouncycastle.util.Arrays;

import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.spec.AlgorithmParameterSpec;

public class KeyAgreementSpec
    implements AlgorithmParameterSpec
{

    private PrivateKey privateKey;
    private PublicKey publicKey;
    private PublicKey otherPublicKey;
    private byte keyingMaterial[];

    public byte[] getKeyingMaterial()
    {
        // This returns a copy, so changes a caller makes to the result don't reach the stored
        // bytes.
        return Arrays.clone(keyingMaterial);
    }

    public PublicKey getPublicKey()
    {
        return publicKey;
    }

    public PublicKey getOtherPublicKey()
    {
        return otherPublicKey;
    }

    public PrivateKey getPrivateKey()
    {
        return privateKey;
    }
}
