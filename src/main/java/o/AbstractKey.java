package o;

import org.bouncycastle.crypto.params.AsymmetricKeyParameter;

/**
 * The base of the DSA public key o.DhPublicValue (written from it): a public or private key of the group that its
 * parameters name.
 */
public class AbstractKey extends AsymmetricKeyParameter {
    private final PublicKeyParams params;

    public AbstractKey(boolean isPrivate, PublicKeyParams params) {
        super(isPrivate);
        this.params = params;
    }
}
