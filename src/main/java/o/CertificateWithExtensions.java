/*
 * Pairs a TLS certificate with a table of its extensions; the certificate must be non-null, the
 * extensions table may be null, and both getters return the references given.
 */
package o;

import org.bouncycastle.tls.crypto.TlsCertificate;
import java.util.Hashtable;

public class CertificateWithExtensions {
    protected final TlsCertificate certificate;
    protected final Hashtable extensions;

    public CertificateWithExtensions(TlsCertificate certificate, Hashtable extensions) {
        if (certificate != null) {
            this.certificate = certificate;
            this.extensions = extensions;
            return;
        }
        // Only a null certificate is refused; the extensions argument is not checked.
        throw new NullPointerException("'certificate' cannot be null");
    }

    public Hashtable getExtensions() {
        return this.extensions;
    }

    public TlsCertificate getCertificate() {
        return this.certificate;
    }
}
