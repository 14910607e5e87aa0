/*
 * Converts JCA GOST R 34.10 public and private keys into Bouncy Castle lightweight key parameter
 * objects. Each method first checks the key's interface type and throws InvalidKeyException if it
 * does not match. It then reads the public key parameter set (p, q, a) from the key's parameter
 * spec and wraps the key value, y or x, together with a GOST3410Parameters built from that set.
 * The two methods share no state and can be called in any order.
 */
package o;

import java.security.InvalidKeyException;
import java.security.PrivateKey;
import java.security.PublicKey;

import org.bouncycastle.jce.interfaces.GOST3410PrivateKey;
import org.bouncycastle.jce.interfaces.GOST3410PublicKey;
import org.bouncycastle.crypto.params.AsymmetricKeyParameter;
import org.bouncycastle.crypto.params.GOST3410Parameters;
import org.bouncycastle.crypto.params.GOST3410PrivateKeyParameters;
import org.bouncycastle.crypto.params.GOST3410PublicKeyParameters;
import org.bouncycastle.jce.spec.GOST3410PublicKeyParameterSetSpec;

public class Gost3410KeyUtil {
    public static AsymmetricKeyParameter fromPublicKey(PublicKey publicKey) throws InvalidKeyException {
        if (!(publicKey instanceof GOST3410PublicKey)) {
            // The message names the runtime class of the rejected key, so the caller can see what
            // was passed.
            StringBuilder stringBuilder = new StringBuilder("can't identify GOST3410 public key: ");
            stringBuilder.append(publicKey.getClass().getName());
            throw new InvalidKeyException(stringBuilder.toString());
        }
        GOST3410PublicKey gostKey = (GOST3410PublicKey) publicKey;
        GOST3410PublicKeyParameterSetSpec GOSTParams = gostKey.getParameters().getPublicKeyParameters();
        // Only p, q and a are carried over from the parameter set; y is the public value.
        return new GOST3410PublicKeyParameters(gostKey.getY(), new GOST3410Parameters(GOSTParams.getP(), GOSTParams.getQ(), GOSTParams.getA()));
    }

    public static AsymmetricKeyParameter fromPrivateKey(PrivateKey privateKey) throws InvalidKeyException {
        if (!(privateKey instanceof GOST3410PrivateKey)) {
            // Unlike the public-key path, this message does not name the rejected key's class.
            throw new InvalidKeyException("can't identify GOST3410 private key.");
        }
        GOST3410PrivateKey gostKey = (GOST3410PrivateKey) privateKey;
        GOST3410PublicKeyParameterSetSpec GOSTParams = gostKey.getParameters().getPublicKeyParameters();
        // Same parameter extraction as fromPublicKey, but wrapping the private value x.
        return new GOST3410PrivateKeyParameters(gostKey.getX(), new GOST3410Parameters(GOSTParams.getP(), GOSTParams.getQ(), GOSTParams.getA()));
    }
}
