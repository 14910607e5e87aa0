/*
 * Checks that the X25519 key exchange under test computes the expected shared secret, with either
 * fixed or freshly generated keys. The first test sets a fixed key pair on one side, feeds in the
 * peer's public value, and compares the extracted secret with a known one. The second lets two
 * instances generate ephemeral values and swap them, then checks that both derive the same bytes.
 * Both tests share one TLS crypto domain backed by Bouncy Castle.
 */
package app;

import static org.junit.Assert.assertArrayEquals;

import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.Provider;
import java.security.SecureRandom;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;

import org.bouncycastle.jce.provider.BouncyCastleProvider;
import org.bouncycastle.tls.crypto.impl.jcajce.JcaTlsCryptoProvider;
import org.bouncycastle.tls.crypto.impl.jcajce.JceX25519Domain;
import org.bouncycastle.util.encoders.Hex;
import org.junit.Test;

public class BasicKeyExchangeTest {
    /** One provider for keys and agreement, whichever providers other tests registered. */
    private static final Provider BC = new BouncyCastleProvider();
    /**
     * Built once with a SecureRandom; the first test's result does not depend on it, since its
     * keys are fixed.
     */
    private static final JceX25519Domain DOMAIN = new JceX25519Domain(new JcaTlsCryptoProvider().setProvider(BC).create(new SecureRandom()));

    /** RFC 7748, section 6.1: Alice's key pair and Bob's public key give the shared secret K. */
    @Test
    public void agreementGivesTheRfc7748X25519SharedSecret() throws Exception {
        KeyFactory keys = KeyFactory.getInstance("X25519", BC);
        BasicKeyExchange alice = new BasicKeyExchange(DOMAIN);
        // Sets the key pair directly instead of generating one, so the given keys alone fix the
        // secret.
        alice.keyPair = new KeyPair(
                keys.generatePublic(new X509EncodedKeySpec(Hex.decode("302a300506032b656e032100"
                        + "8520f0098930a754748b7ddcb43ef75a0dbf3a0d26381af4eba4a98eaa9b4e6a"))),
                keys.generatePrivate(new PKCS8EncodedKeySpec(Hex.decode("302e020100300506032b656e04220420"
                        + "77076d0a7318a57d3c16c17251b26645df4c2f87ebc0992ab177fba51db92c2a"))));
        alice.receivePeerValue(Hex.decode("de9edb7d7b7dc1b4d35b61c2ece435373f8343c85b78674dadfc7e146f882b4f"));

        assertArrayEquals(Hex.decode("4a5d9d5ba4ce2de1728e3bf480350f25e07e21c947d19e3376f09b3c1e161742"),
                alice.calculateSecret().extract());
    }

    /** Two parties that swap their ephemeral public values agree on one secret. */
    @Test
    public void ephemeralValuesSwappedGiveOneSecret() throws Exception {
        BasicKeyExchange a = new BasicKeyExchange(DOMAIN), b = new BasicKeyExchange(DOMAIN);
        byte[] fromA = a.generateEphemeral();
        b.receivePeerValue(fromA);
        // b generates its own value only after receiving a's, so receiving first is accepted.
        a.receivePeerValue(b.generateEphemeral());
        assertArrayEquals(a.calculateSecret().extract(), b.calculateSecret().extract());
    }
}
