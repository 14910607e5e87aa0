package o;

import java.security.InvalidKeyException;
import java.security.PrivateKey;
import java.security.PublicKey;

import org.bouncycastle.jce.interfaces.GOST3410PrivateKey;
import org.bouncycastle.jce.interfaces.GOST3410PublicKey;

/**
 * Converts GOST3410 keys into parameter objects that carry the key value and three public-key
 * parameters.
 */
public class onSupportInvalidateOptionsMenu {
    /**
     * Rejects any other key type with an InvalidKeyException naming its class.
     */
    public static performCreate fromPublicKey(PublicKey publicKey) throws InvalidKeyException {
        if (!(publicKey instanceof GOST3410PublicKey)) {
            StringBuilder stringBuilder = new StringBuilder("can't identify GOST3410 public key: ");
            stringBuilder.append(publicKey.getClass().getName());
            throw new InvalidKeyException(stringBuilder.toString());
        }
        GOST3410PublicKey gostKey = (GOST3410PublicKey) publicKey;
        restoreAllState GOSTParams = gostKey.getParameters().getPublicKeyParameters();
        return new setAnimatingAway(gostKey.getY(), new setAnimator(GOSTParams.Instrument(), GOSTParams.InstrumentAction(), GOSTParams.values()));
    }

    /**
     * Private-key form of the same conversion, using X instead of Y. Other key types throw
     * InvalidKeyException.
     */
    public static performCreate Instrument(PrivateKey privateKey) throws InvalidKeyException {
        if (!(privateKey instanceof GOST3410PrivateKey)) {
            throw new InvalidKeyException("can't identify GOST3410 private key.");
        }
        GOST3410PrivateKey gostKey = (GOST3410PrivateKey) privateKey;
        restoreAllState GOSTParams = gostKey.getParameters().getPublicKeyParameters();
        return new setArguments(gostKey.getX(), new setAnimator(GOSTParams.Instrument(), GOSTParams.InstrumentAction(), GOSTParams.values()));
    }
}
