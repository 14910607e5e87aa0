/*
 * Adapts a JCA Signature to the BouncyCastle TLS stream-verifier interface. Data written to the
 * output stream feeds the Signature, and isVerified checks it against the signature bytes given at
 * construction. The Signature must already be initialised for verification.
 */
package o;

import java.io.IOException;
import java.io.OutputStream;
import java.security.Signature;
import java.security.SignatureException;

import org.bouncycastle.tls.AlertDescription;
import org.bouncycastle.tls.TlsFatalAlert;
import org.bouncycastle.tls.crypto.TlsStreamVerifier;
import org.bouncycastle.jcajce.io.OutputStreamFactory;

class SignatureVerifierImpl implements TlsStreamVerifier
{
    private final Signature signature;
    private final OutputStream outputStream;
    private final byte[] signatureBytes;
    
    SignatureVerifierImpl(final Signature signature, final byte[] signatureBytes) {
        this.signature = signature;
        this.outputStream = OutputStreamFactory.createStream(signature);
        // The expected signature to check against.
        this.signatureBytes = signatureBytes;
    }
    
    @Override
    public OutputStream getOutputStream() throws IOException {
        return this.outputStream;
    }
    
    @Override
    public boolean isVerified() throws IOException {
        try {
            // False means the signature does not match; a malformed signature or uninitialised
            // object throws instead.
            return this.signature.verify(this.signatureBytes);
        }
        catch (SignatureException ex) {
            // That failure is reported as a fatal TLS internal_error alert, not as false.
            throw new TlsFatalAlert(AlertDescription.internal_error, (Throwable)ex);
        }
    }
}
