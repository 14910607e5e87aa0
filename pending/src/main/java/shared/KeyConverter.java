package shared;

import java.io.IOException;
import java.security.PrivateKey;
import java.security.PublicKey;

public interface KeyConverter
{

    public abstract PrivateKey toPrivateKey(PrivateKeyData privateKeyData)
        throws IOException;

    public abstract PublicKey toPublicKey(PublicKeyData publicKeyData)
        throws IOException;
}
