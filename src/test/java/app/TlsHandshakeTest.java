/*
 * Runs a full TLS 1.2 handshake between BouncyCastle's client and server protocol objects, in
 * their non-blocking mode, and one JCA crypto object serves both sides. The test builds a
 * self-signed RSA certificate and gives its signer to a KeyExchangeFactory subclass, which acts as
 * the server peer. A Client peer connects, and shuttle moves bytes back and forth until neither
 * side has output left. The client records the suite the server chose, and application data then
 * crosses the finished connection. A second test gives the server no credentials and expects a
 * fatal alert.
 */
package app;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import java.io.IOException;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.SecureRandom;
import java.util.Date;
import o.DecodedListAdapter;
import org.bouncycastle.asn1.x500.X500Name;
import org.bouncycastle.cert.jcajce.JcaX509v3CertificateBuilder;
import org.bouncycastle.jce.provider.BouncyCastleProvider;
import org.bouncycastle.operator.jcajce.JcaContentSignerBuilder;
import org.bouncycastle.tls.AlertDescription;
import org.bouncycastle.tls.Certificate;
import org.bouncycastle.tls.CipherSuite;
import org.bouncycastle.tls.HashAlgorithm;
import org.bouncycastle.tls.ProtocolVersion;
import org.bouncycastle.tls.ServerOnlyTlsAuthentication;
import org.bouncycastle.tls.SignatureAlgorithm;
import org.bouncycastle.tls.SignatureAndHashAlgorithm;
import org.bouncycastle.tls.TlsAuthentication;
import org.bouncycastle.tls.TlsClientProtocol;
import org.bouncycastle.tls.TlsCredentialedSigner;
import org.bouncycastle.tls.TlsFatalAlert;
import org.bouncycastle.tls.TlsServerCertificate;
import org.bouncycastle.tls.TlsServerProtocol;
import org.bouncycastle.tls.crypto.TlsCertificate;
import org.bouncycastle.tls.crypto.TlsCryptoParameters;
import org.bouncycastle.tls.crypto.impl.jcajce.JcaDefaultTlsCredentialedSigner;
import org.bouncycastle.tls.crypto.impl.jcajce.JcaTlsCrypto;
import org.bouncycastle.tls.crypto.impl.jcajce.JcaTlsCryptoProvider;
import org.junit.Test;

/** A TLS 1.2 handshake in memory between the client and server bases, with no threads. */
public class TlsHandshakeTest {

    /**
     * The client peer, the server peer and certificate creation all use this object; the
     * SecureRandom supplies the handshake randomness.
     */
    private static final JcaTlsCrypto CRYPTO =
            new JcaTlsCryptoProvider().setProvider(new BouncyCastleProvider()).create(new SecureRandom());

    /**
     * Limits the client to TLS 1.2, records the selected cipher suite and accepts any server
     * certificate.
     */
    private static class Client extends DecodedListAdapter {
        /**
         * Set by notifySelectedCipherSuite during the handshake; it stays 0 until the server's
         * choice arrives.
         */
        int selected;

        Client() {
            super(CRYPTO);
        }

        /** Both bases list TLS 1.2 suites only. */
        @Override
        protected ProtocolVersion[] getSupportedVersions() {
            // only() yields a one-element version array, so the client never offers TLS 1.3.
            return ProtocolVersion.TLSv12.only();
        }

        /**
         * The protocol calls this once it has processed the server's suite choice; the first test
         * reads the value after shuttle returns.
         */
        @Override
        public void notifySelectedCipherSuite(int selectedCipherSuite) {
            selected = selectedCipherSuite;
        }

        @Override
        public TlsAuthentication getAuthentication() {
            // The empty notifyServerCertificate accepts the self-signed certificate without
            // checking its chain or host name.
            return new ServerOnlyTlsAuthentication() {
                @Override
                public void notifyServerCertificate(TlsServerCertificate serverCertificate) {
                }
            };
        }
    }

    /** Moves bytes both ways until neither side has any left to send. */
    private static void shuttle(TlsClientProtocol client, TlsServerProtocol server) throws IOException {
        // Each pass drains the client and then the server, so the server's answer to the client's
        // bytes goes back in the same pass; an exception from offerInput, such as a fatal alert,
        // leaves the loop and reaches the caller.
        while (client.getAvailableOutputBytes() > 0 || server.getAvailableOutputBytes() > 0) {
            // The array has exactly the pending length, so readOutput copies all of it; when the
            // client has nothing pending, the array is empty.
            byte[] out = new byte[client.getAvailableOutputBytes()];
            client.readOutput(out, 0, out.length);
            server.offerInput(out);
            // The server is read after it has been given the client's bytes, so this includes its
            // reply to them.
            out = new byte[server.getAvailableOutputBytes()];
            server.readOutput(out, 0, out.length);
            client.offerInput(out);
        }
    }

    @Test
    public void negotiatesEcdheRsaAndCarriesData() throws Exception {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(2048);
        KeyPair keys = generator.generateKeyPair();
        X500Name name = new X500Name("CN=localhost");
        // Subject and issuer are the same name and the key signs its own certificate; it is valid
        // from the epoch until 86,400,000 ms (one day) after now, with serial number 1.
        byte[] encoded = new JcaX509v3CertificateBuilder(name, BigInteger.ONE, new Date(0L),
                new Date(System.currentTimeMillis() + 86_400_000L), name, keys.getPublic())
                .build(new JcaContentSignerBuilder("SHA256withRSA").build(keys.getPrivate())).getEncoded();
        Certificate chain = new Certificate(new TlsCertificate[] {CRYPTO.createCertificate(encoded)});

        // Only the RSA signer lookup is overridden.
        KeyExchangeFactory serverPeer = new KeyExchangeFactory(CRYPTO) {
            @Override
            protected TlsCredentialedSigner getRsaSignerCredentials() {
                // The signer signs with RSA over SHA-256 using the generated private key, and
                // presents the one-certificate chain built above.
                return new JcaDefaultTlsCredentialedSigner(new TlsCryptoParameters(context), CRYPTO, keys.getPrivate(),
                        chain, new SignatureAndHashAlgorithm(HashAlgorithm.sha256, SignatureAlgorithm.rsa));
            }
        };
        Client clientPeer = new Client();
        TlsClientProtocol client = new TlsClientProtocol();
        TlsServerProtocol server = new TlsServerProtocol();
        // In non-blocking mode, connect and accept only queue the first flight; nothing moves
        // until shuttle runs.
        client.connect(clientPeer);
        server.accept(serverPeer);
        shuttle(client, server);

        // The client offers ECDSA suites first; the first one the RSA server can serve is ChaCha20-Poly1305.
        assertEquals(CipherSuite.TLS_ECDHE_RSA_WITH_CHACHA20_POLY1305_SHA256, clientPeer.selected);
        // The data is encrypted into the client's pending output; the next shuttle carries it to
        // the server.
        client.writeApplicationData("ping".getBytes(StandardCharsets.US_ASCII), 0, 4);
        shuttle(client, server);
        // The decrypted bytes wait in the server's input buffer; here there are 4 of them.
        byte[] received = new byte[server.getAvailableInputBytes()];
        server.readInput(received, 0, received.length);
        assertArrayEquals("ping".getBytes(StandardCharsets.US_ASCII), received);
    }

    /** A server that holds no credentials for the negotiated key exchange ends the handshake with internal_error. */
    @Test
    public void serverWithoutCredentialsFails() throws Exception {
        TlsClientProtocol client = new TlsClientProtocol();
        TlsServerProtocol server = new TlsServerProtocol();
        client.connect(new Client());
        // This empty subclass has no signer override, so the server holds no credentials for the
        // suites the client offers.
        server.accept(new KeyExchangeFactory(CRYPTO) { });
        // The server raises the alert while it processes the client's bytes inside shuttle, so the
        // exception comes from shuttle and not from accept.
        TlsFatalAlert alert = assertThrows(TlsFatalAlert.class, () -> shuttle(client, server));
        assertEquals(AlertDescription.internal_error, alert.getAlertDescription());
    }
}
