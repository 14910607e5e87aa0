/*
 * Builds and checks Diffie-Hellman parameters through the JCA helper of a BouncyCastle
 * JcaTlsCrypto. buildSpec turns a DHGroup into a DHDomainParameterSpec, which is loaded into
 * "DiffieHellman" AlgorithmParameters and read back as a DHParameterSpec. Both loaders return null
 * instead of throwing when the provider rejects the spec or the readback is null. isValid is true
 * only for a non-null group that survives this round trip.
 */
package o;

import java.math.BigInteger;
import java.security.AlgorithmParameters;
import java.security.spec.AlgorithmParameterSpec;
import java.security.spec.KeySpec;

import javax.crypto.spec.DHParameterSpec;

import org.bouncycastle.jcajce.spec.DHDomainParameterSpec;
import org.bouncycastle.jcajce.spec.DHExtendedPublicKeySpec;
import org.bouncycastle.tls.crypto.DHGroup;
import org.bouncycastle.tls.crypto.impl.jcajce.JcaTlsCrypto;

class DiffieHellmanParams {
    static AlgorithmParameters createParameters(JcaTlsCrypto engines, DHGroup params) {
        return createParameters(engines, buildSpec(params));
    }

    static KeySpec createKeySpec(BigInteger bigInteger, DHParameterSpec dHParameterSpec) {
        // Pairs the public value with the domain parameters it belongs to.
        return new DHExtendedPublicKeySpec(bigInteger, dHParameterSpec);
    }

    static AlgorithmParameters createParameters(JcaTlsCrypto engines, AlgorithmParameterSpec algorithmParameterSpec) {
        try {
            AlgorithmParameters values = engines.getHelper().createAlgorithmParameters("DiffieHellman");
            values.init(algorithmParameterSpec);
            // Reading the spec back confirms the provider accepted the parameters, not just stored
            // them.
            if (((DHParameterSpec) values.getParameterSpec(DHParameterSpec.class)) != null) {
                return values;
            }
        } catch (AssertionError | Exception e) {
        }
        return null;
    }

    static DHParameterSpec getParameterSpec(JcaTlsCrypto engines, AlgorithmParameterSpec algorithmParameterSpec) {
        try {
            AlgorithmParameters values = engines.getHelper().createAlgorithmParameters("DiffieHellman");
            values.init(algorithmParameterSpec);
            DHParameterSpec dHParameterSpec = (DHParameterSpec) values.getParameterSpec(DHParameterSpec.class);
            if (dHParameterSpec != null) {
                return dHParameterSpec;
            }
        } catch (AssertionError | Exception e) {
        }
        return null;
    }

    static DHParameterSpec getParameterSpec(JcaTlsCrypto engines, DHGroup params) {
        return getParameterSpec(engines, buildSpec(params));
    }

    static AlgorithmParameterSpec buildSpec(DHGroup params) {
        // Carries p, q, g and the private value length l into the JCA spec.
        return new DHDomainParameterSpec(params.getP(), params.getQ(), params.getG(), params.getL());
    }

    static boolean isValid(JcaTlsCrypto engines, DHGroup params) {
        return params != null && getParameterSpec(engines, params) != null;
    }
}
