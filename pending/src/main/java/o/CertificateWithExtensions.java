package o;

import java.util.Hashtable;

/**
 * Pairs a required certificate with an optional extensions table.
 */
public class CertificateWithExtensions {
    protected final CertificateData certificate;
    protected final Hashtable extensions;

    public CertificateWithExtensions(CertificateData certificate, Hashtable extensions) {
        // A null certificate throws NullPointerException; extensions may be null and the same
        // Hashtable reference is stored and returned.
        if (certificate != null) {
            this.certificate = certificate;
            this.extensions = extensions;
            return;
        }
        throw new NullPointerException("'certificate' cannot be null");
    }

    public Hashtable getExtensions() {
        return this.extensions;
    }

    public CertificateData getCertificate() {
        return this.certificate;
    }
}
