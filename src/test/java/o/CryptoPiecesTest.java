/*
 * Checks the program's TLS crypto building blocks against published vectors. All of them go
 * through one BouncyCastle provider and one JcaTlsCrypto built on it once for the class. Where a
 * round trip exists, both directions are checked: sealing and opening, and reading and writing
 * DER. Most known answers are paired with an input that must be refused: a flipped tag bit, a
 * short key, a wrong signature algorithm, a value outside the subgroup, an unknown curve, a spent
 * secret or a sequence of the wrong length.
 */
package o;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.math.BigInteger;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.Provider;
import java.security.SecureRandom;
import java.security.Signature;
import java.security.interfaces.DSAPublicKey;
import java.security.spec.ECGenParameterSpec;
import java.security.spec.ECParameterSpec;

import javax.crypto.spec.DHParameterSpec;

import app.ScalarDecomposition;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.x9.X9ECParameters;
import org.bouncycastle.crypto.ec.CustomNamedCurves;
import org.bouncycastle.asn1.DERSequence;
import org.bouncycastle.jcajce.util.ProviderJcaJceHelper;
import org.bouncycastle.jce.provider.BouncyCastleProvider;
import org.bouncycastle.math.ec.ECCurve;
import org.bouncycastle.math.ec.ECPoint;
import org.bouncycastle.math.ec.GLVMultiplier;
import org.bouncycastle.math.ec.endo.GLVTypeBParameters;
import org.bouncycastle.math.ec.endo.ScalarSplitParameters;
import org.bouncycastle.tls.HashAlgorithm;
import org.bouncycastle.tls.SignatureAlgorithm;
import org.bouncycastle.tls.SignatureAndHashAlgorithm;
import org.bouncycastle.tls.crypto.CryptoHashAlgorithm;
import org.bouncycastle.tls.crypto.DHStandardGroups;
import org.bouncycastle.tls.crypto.TlsSecret;
import org.bouncycastle.tls.crypto.impl.AbstractTlsCrypto;
import org.bouncycastle.tls.crypto.impl.jcajce.JcaTlsCrypto;
import org.bouncycastle.tls.crypto.impl.jcajce.JcaTlsCryptoProvider;
import org.bouncycastle.util.encoders.Hex;
import org.junit.Test;

/**
 * The crypto pieces on BouncyCastle: the AEAD record cipher, the DSS signer, the secret's HMAC, DSA, EC and DH
 * parameters and two ASN.1 structures.
 */
public class CryptoPiecesTest {
    /**
     * Key pair generators and the verifier get this instance explicitly, so they resolve to
     * BouncyCastle's implementations and not to whatever the platform ranks first.
     */
    private static final Provider BC = new BouncyCastleProvider();
    /**
     * The TLS crypto object, built once with a fresh SecureRandom, is shared by the signer, the
     * curve and DH helpers and the secret's digest factory.
     */
    private static final JcaTlsCrypto CRYPTO = (JcaTlsCrypto) new JcaTlsCryptoProvider().setProvider(BC).create(new SecureRandom());

    /**
     * Sizes by hex length: the key is 16 bytes, the nonce 12 and the AAD 20.
     */
    private static final byte[] GCM_KEY = Hex.decode("feffe9928665731c6d6a8f9467308308");
    private static final byte[] GCM_IV = Hex.decode("cafebabefacedbaddecaf888");
    private static final byte[] GCM_AAD = Hex.decode("feedfacedeadbeeffeedfacedeadbeefabaddad2");
    private static final byte[] GCM_PLAIN = Hex.decode("d9313225f88406e5a55909c5aff5269a86a7a9531534f7da2e4c303d"
            + "8a318a721c3c0c95956809532fcf0e2449a6b525b16aedf5aa0de657ba637b39");
    /**
     * Sixty bytes of ciphertext with the 16-byte tag appended make 76 bytes, so getOutputSize must
     * report 76 when sealing 60 and 60 when opening 76.
     */
    private static final byte[] GCM_SEALED = Hex.decode("42831ec2217774244b7221b784d0d49ce3aa212f2c02a4e035c17e23"
            + "29aca12e21d514b25466931c7d8f6a5aac84aa051ba30b396a0aac973d58e091" + "5bc94fbc3221a5db94fae95ae7121a47");

    /**
     * The constructor fixes a 16-byte key and the direction, setKey must come before init, and
     * init takes the nonce, a 16-byte tag size and the AAD. The output array comes from
     * getOutputSize, so the array comparisons also check the reported size.
     */
    private static byte[] gcm(boolean encrypt, byte[] input) throws Exception {
        JceAeadCipher cipher = new JceAeadCipher(new ProviderJcaJceHelper(BC), "AES/GCM/NoPadding", "AES", 16, encrypt);
        cipher.setKey(GCM_KEY, 0, 16);
        cipher.init(GCM_IV, 16, GCM_AAD);
        byte[] out = new byte[cipher.getOutputSize(input.length)];
        cipher.doFinal(input, 0, input.length, out, 0);
        return out;
    }

    /** The GCM specification's test case 4 (AES-128, 60 bytes, 20 bytes of AAD) seals and opens. */
    @Test
    public void aeadCipherGivesTheGcmTestCase4() throws Exception {
        assertArrayEquals(GCM_SEALED, gcm(true, GCM_PLAIN));
        assertArrayEquals(GCM_PLAIN, gcm(false, GCM_SEALED));

        // Flipping the low bit of the last byte touches only the tag, so an open that succeeded
        // would mean the tag went unchecked. The cipher reports the mismatch as
        // IllegalStateException.
        byte[] forged = GCM_SEALED.clone();
        forged[forged.length - 1] ^= 1;
        assertThrows(IllegalStateException.class, () -> gcm(false, forged));
        JceAeadCipher cipher = new JceAeadCipher(new ProviderJcaJceHelper(BC), "AES/GCM/NoPadding", "AES", 16, true);
        // Eight bytes do not match the 16 the cipher was built for, so setKey refuses the key
        // before any init.
        assertThrows(IllegalStateException.class, () -> cipher.setKey(GCM_KEY, 0, 8));
    }

    /** The signer signs the hash it is given with NONEwithECDSA; a signature algorithm other than its own is refused. */
    @Test
    public void dssSignerSignsTheHashForItsAlgorithmOnly() throws Exception {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("EC", BC);
        generator.initialize(new ECGenParameterSpec("secp256r1"));
        KeyPair pair = generator.generateKeyPair();
        // NoneWithECDSA signs the bytes it is given as they are, so the caller passes an already
        // computed hash.
        JcaTlsDSSSigner signer = new JcaTlsDSSSigner(CRYPTO, pair.getPrivate(), SignatureAlgorithm.ecdsa, "NoneWithECDSA") { };
        // This must equal SHA-256 of "abc", because the verifier below hashes "abc" itself and
        // checks the signature against that digest.
        byte[] hash = Hex.decode("ba7816bf8f01cfea414140de5dae2223b00361a396177a9cb410ff61f20015ad");

        // The signature passes SHA256withECDSA verification over the message, which shows the
        // signer did not hash the hash a second time.
        byte[] signature = signer.generateRawSignature(new SignatureAndHashAlgorithm(HashAlgorithm.sha256, SignatureAlgorithm.ecdsa), hash);
        Signature verifier = Signature.getInstance("SHA256withECDSA", BC);
        verifier.initVerify(pair.getPublic());
        verifier.update("abc".getBytes("US-ASCII"));
        assertTrue(verifier.verify(signature));

        // The pair names RSA while the signer was built for ECDSA, so it throws rather than sign.
        assertThrows(IllegalStateException.class, () -> signer.generateRawSignature(
                new SignatureAndHashAlgorithm(HashAlgorithm.sha256, SignatureAlgorithm.rsa), hash));
        // Null here means the signer offers no streaming signer, and callers go through
        // generateRawSignature instead.
        assertNull(signer.getStreamSigner(null));
    }

    /** A DSA public value is taken only in its group: 2 <= y <= p - 2 and y^q = 1 mod p. */
    @Test
    public void dsaPublicValueMustLieInTheSubgroup() throws Exception {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("DSA", BC);
        generator.initialize(1024);
        DSAPublicKey key = (DSAPublicKey) generator.generateKeyPair().getPublic();
        // Converts the JCA DSA parameters into the program's domain parameters, which the
        // public-value check reads its prime and subgroup order from.
        PublicKeyParams params = DsaKeyUtils.toDomainParams(key.getParams());

        // A freshly generated y passes both checks and comes back unchanged.
        assertEquals(key.getY(), new DhPublicValue(key.getY(), params).getPublicValue());
        // 1 lies below the lower bound of 2.
        assertThrows(IllegalArgumentException.class, () -> new DhPublicValue(BigInteger.ONE, params));
        // p - 1 lies above the upper bound p - 2.
        assertThrows(IllegalArgumentException.class, () -> new DhPublicValue(params.getPrime().subtract(BigInteger.ONE), params));
        // 2^11 = 1 mod 23 and 5^11 = 22 mod 23 in the group of order 11 that 2 generates.
        PublicKeyParams small = new PublicKeyParams(BigInteger.valueOf(23), BigInteger.valueOf(11), BigInteger.valueOf(2));
        // 2 is in range (2 <= 2 <= 21) and 2^11 = 2048 = 89 * 23 + 1, so construction succeeds,
        // and a refusal would throw and fail the test.
        new DhPublicValue(BigInteger.valueOf(2), small);
        // 5 is in range, but 5^11 mod 23 = 22 and not 1, so 5 is outside the order-11 subgroup and
        // is refused.
        assertThrows(IllegalArgumentException.class, () -> new DhPublicValue(BigInteger.valueOf(5), small));
    }

    /**
     * SEC 2's secp256r1 resolves to its order n and field prime p (n written in the field's 32 bytes), RFC 7919's ffdhe2048 to its 2048-bit prime and
     * generator 2; unknown names and groups resolve to nothing.
     */
    @Test
    public void namedCurveAndDhGroupParametersResolve() {
        // The curve name is looked up through CRYPTO and comes back as JCA parameters, whose order
        // is checked first.
        ECParameterSpec spec = EcCurveUtils.resolveSpec(CRYPTO, "secp256r1");
        assertEquals(new BigInteger("FFFFFFFF00000000FFFFFFFFFFFFFFFFBCE6FAADA7179E84F3B9CAC2FC632551", 16), spec.getOrder());
        // Builds a BouncyCastle curve from the JCA curve, order and cofactor, and its field
        // characteristic must be secp256r1's prime.
        ECCurve curve = EcCurveUtils.createCurve(spec.getCurve(), spec.getOrder(), spec.getCofactor());
        assertEquals(new BigInteger("FFFFFFFF00000001000000000000000000000000FFFFFFFFFFFFFFFFFFFFFFFF", 16),
                curve.getField().getCharacteristic());
        // An unknown name gives false rather than an exception.
        assertFalse(EcCurveUtils.isSupported(CRYPTO, "no-such-curve"));
        // X9.62's integer-to-octet-string conversion: n in the curve's 32 bytes, 255 left-padded to 4.
        BigIntegerUtils octets = new BigIntegerUtils();
        // The field is 256 bits, so byteLength is 32.
        assertEquals(32, octets.byteLength(curve));
        // BigInteger.toByteArray would give 33 bytes for n, since n's top bit is set and a zero
        // sign byte leads. The expected 32 bytes show that toFixedLength drops that byte.
        assertArrayEquals(Hex.decode("FFFFFFFF00000000FFFFFFFFFFFFFFFFBCE6FAADA7179E84F3B9CAC2FC632551"),
                octets.toFixedLength(spec.getOrder(), octets.byteLength(curve)));
        // 255 is the single byte ff, and toFixedLength left-pads it with zeros to the 4 requested
        // bytes.
        assertArrayEquals(Hex.decode("000000ff"), octets.toFixedLength(BigInteger.valueOf(255), 4));

        // Turns the named group into a JCA spec holding its prime and generator.
        DHParameterSpec ffdhe2048 = DiffieHellmanParams.getParameterSpec(CRYPTO, DHStandardGroups.rfc7919_ffdhe2048);
        assertEquals(2048, ffdhe2048.getP().bitLength());
        assertEquals(BigInteger.valueOf(2), ffdhe2048.getG());
        // A null group is reported as invalid rather than throwing.
        assertFalse(DiffieHellmanParams.isValid(CRYPTO, null));
    }

    /**
     * RFC 4231 test case 2: key "Jefe" and "what do ya want for nothing?" give the HMAC-SHA-256 below; once extracted,
     * the secret is gone.
     */
    @Test
    public void secretGivesTheRfc4231HmacAndIsExtractedOnce() throws Exception {
        // The anonymous subclass supplies CRYPTO as the digest factory. The PRF and HKDF
        // derivations are stubbed to throw because this test never reaches them.
        SecretBytes secret = new SecretBytes("Jefe".getBytes("US-ASCII")) {
            @Override
            protected AbstractTlsCrypto getDigestFactory() {
                return CRYPTO;
            }

            @Override
            public TlsSecret deriveUsingPRF(int prfAlgorithm, String label, byte[] seed, int length) {
                throw new UnsupportedOperationException();
            }

            @Override
            public TlsSecret hkdfExpand(int cryptoHashAlgorithm, byte[] info, int length) {
                throw new UnsupportedOperationException();
            }

            @Override
            public TlsSecret hkdfExtract(int cryptoHashAlgorithm, TlsSecret ikm) {
                throw new UnsupportedOperationException();
            }
        };
        byte[] data = "what do ya want for nothing?".getBytes("US-ASCII");

        // The HMAC is taken first, while the secret is still alive, since extract ends its life.
        assertArrayEquals(Hex.decode("5bdcc146bf60754e6a042426089575c75a003f089d2739839dec58b964ec3843"),
                secret.calculateHMAC(CryptoHashAlgorithm.sha256, data, 0, data.length));
        // extract hands back the key bytes once and marks the secret dead, so the second extract
        // below throws IllegalStateException.
        assertArrayEquals("Jefe".getBytes("US-ASCII"), secret.extract());
        assertFalse(secret.isAlive());
        assertThrows(IllegalStateException.class, secret::extract);
    }

    /**
     * DER (X.690) of the scrypt parameters of RFC 7914's PKCS #8 example (salt "Mouse", N = 1048576, r = 8, p = 1) and
     * of an integer pair reads and writes back byte for byte; a sequence of three is no scrypt parameter set.
     */
    @Test
    public void asn1StructuresReadAndWriteDer() throws Exception {
        // 3012 is a SEQUENCE of 18 bytes: an OCTET STRING of 5 bytes (7 bytes in all), then three
        // INTEGERs of 5, 3 and 3 bytes, for 7 + 5 + 3 + 3 = 18. The first INTEGER is 0x100000 =
        // 1048576.
        byte[] scrypt = Hex.decode("3012" + "04054d6f757365" + "0203100000" + "020108" + "020101");
        IntegerSequence params = IntegerSequence.from(ASN1Primitive.fromByteArray(scrypt));
        assertEquals(BigInteger.valueOf(1048576), params.getFirst());
        assertEquals(BigInteger.valueOf(8), params.getSecond());
        assertEquals(BigInteger.ONE, params.getThird());
        // The optional fifth element is absent, so getFourth gives null.
        assertNull(params.getFourth());
        // Re-encoding gives back the input byte for byte, so no field is dropped, reordered or
        // re-encoded differently.
        assertArrayEquals(scrypt, params.toASN1Primitive().getEncoded());
        // A fifth value of 64 appends 020140, which is INTEGER 0x40, and the sequence length grows
        // from 0x12 to 0x15 = 21 bytes.
        assertArrayEquals(Hex.decode("3015" + "04054d6f757365" + "0203100000" + "020108" + "020101" + "020140"),
                new IntegerSequence("Mouse".getBytes("US-ASCII"), 1048576, 8, 1, 64).toASN1Primitive().getEncoded());
        // An empty sequence fails the element-count check and is refused with
        // IllegalArgumentException.
        assertThrows(IllegalArgumentException.class, () -> IntegerSequence.from(new DERSequence()));

        // 3006 is a SEQUENCE of 6 bytes holding INTEGER 0x17 = 23 and INTEGER 2, three bytes each.
        byte[] pair = Hex.decode("3006020117020102");
        ObjectPair read = ObjectPair.getInstance(ASN1Primitive.fromByteArray(pair));
        assertEquals(BigInteger.valueOf(23), read.getFirstValue());
        assertEquals(BigInteger.valueOf(2), read.getSecondValue());
        // Writing the pair (23, 2) back yields the same 8 bytes.
        assertArrayEquals(pair, new ObjectPair(BigInteger.valueOf(23), BigInteger.valueOf(2)).toASN1Primitive().getEncoded());
    }

    /**
     * secp256k1's GLV endomorphism (beta and lambda of SEC 2's curve): the point map sends G to lambda G, and a
     * multiplier that splits the scalar through it gives k G for k = SHA-256("abc").
     */
    @Test
    public void glvDecompositionOfSecp256k1MultipliesAsThePlainLadder() {
        X9ECParameters secp256k1 = CustomNamedCurves.getByName("secp256k1");
        ECCurve curve = secp256k1.getCurve();
        BigInteger lambda = new BigInteger("5363ad4cc05c30e0a5261c028812645a122e22ea20816678df02967c1b23bd72", 16);
        // The GLV type B parameters are beta, lambda and the scalar-split data: two lattice basis
        // vectors, the rounding constants g1 and g2, and their 272-bit shift, which together split
        // k into two half-length scalars.
        ScalarDecomposition endomorphism = new ScalarDecomposition(curve, new GLVTypeBParameters(
                new BigInteger("7ae96a2b657c07106e64479eac3434e99cf0497512f58995c1396c28719501ee", 16), lambda,
                new ScalarSplitParameters(
                        new BigInteger[] {new BigInteger("3086d221a7d46bcde86c90e49284eb15", 16),
                                new BigInteger("-e4437ed6010e88286f547fa90abfe4c3", 16)},
                        new BigInteger[] {new BigInteger("114ca50f7a8e2f3f657c1108d9d44cfd8", 16),
                                new BigInteger("3086d221a7d46bcde86c90e49284eb15", 16)},
                        new BigInteger("3086d221a7d46bcde86c90e49284eb153daa8a1471e8ca7fe893209a45dbb031", 16),
                        new BigInteger("e4437ed6010e88286f547fa90abfe4c4221208ac9df506c61571b4ae8ac47f71", 16), 272)));
        ECPoint g = secp256k1.getG();
        BigInteger k = new BigInteger("ba7816bf8f01cfea414140de5dae2223b00361a396177a9cb410ff61f20015ad", 16);

        // The point map applied to G must equal lambda G. Both sides are normalized so that affine
        // coordinates are compared, not projective representations.
        assertEquals(g.multiply(lambda).normalize(), endomorphism.getPointMap().map(g).normalize());
        // The GLV multiplier, splitting k through the endomorphism, must land on the same point as
        // the plain multiply.
        assertEquals(g.multiply(k).normalize(), new GLVMultiplier(curve, endomorphism).multiply(g, k).normalize());
    }
}
