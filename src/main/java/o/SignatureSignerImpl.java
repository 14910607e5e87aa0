/*
 * Adapts a JCA Signature to the BouncyCastle TLS stream-signer interface. Bytes written to the
 * output stream feed the signature, and getSignature signs everything written so far. The
 * Signature must already be initialised for signing by the caller.
 */
package o;

import java.io.IOException;
import java.io.OutputStream;
import java.security.Signature;
import java.security.SignatureException;

import org.bouncycastle.tls.AlertDescription;
import org.bouncycastle.tls.TlsFatalAlert;
import org.bouncycastle.tls.crypto.TlsStreamSigner;
import org.bouncycastle.jcajce.io.OutputStreamFactory;

class SignatureSignerImpl implements TlsStreamSigner
{
    private final Signature signature;
    private final OutputStream stream;
    
    SignatureSignerImpl(final Signature signature) {
        this.signature = signature;
        this.stream = OutputStreamFactory.createStream(signature);
    }
    
    @Override
    public OutputStream getOutputStream() throws IOException {
        return this.stream;
    }
    
    @Override
    public byte[] getSignature() throws IOException {
        try {
            // After sign() the JCA object resets, so a further call starts a new signature.
            return this.signature.sign();
        }
        catch (SignatureException ex) {
            // Any signing failure becomes a fatal TLS internal_error alert.
            throw new TlsFatalAlert(AlertDescription.internal_error, (Throwable)ex);
        }
    }
}
