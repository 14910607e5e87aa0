/*
 * Wraps an encoded three-element sequence as a certificate: the body, the signature algorithm and
 * the signature bits, each parsed once in the constructor into its own field. getInstance either
 * returns an existing instance or parses any other non-null object through EncodedSequence. The
 * accessors for version, serial, validity and signature value all read through to the parsed body.
 */
package o;

/**
 * a holding class for the ASN.1 Certificate structure.
 */
public class CertificateSequence
        extends EncodableStructure
{
    SignatureBits               signature;
    EncodedSequence         sequence;
    CertificateBody tbsCertificate;
    AlgorithmId    signatureAlgorithm;

    /**
     * An existing instance is returned as is, so repeated calls never re-parse it, and null input
     * gives null rather than an exception.
     */
    public static CertificateSequence getInstance(
            Object o)
    {
        if (o instanceof CertificateSequence)
        {
            return (CertificateSequence) o;
        }
        else if (o != null)
        {
            return new CertificateSequence(EncodedSequence.getInstance(o));
        }

        return null;
    }

    private CertificateSequence(
            EncodedSequence seq)
    {
        sequence = seq;
        // Exactly three elements are required, so a two- or four-element sequence fails before any
        // element is parsed.
        if (seq.size() != 3)
        {
            throw new IllegalArgumentException("sequence wrong size for a certificate");
        }
        this.tbsCertificate      = CertificateBody.getInstance(seq.elementAt(0));
        this.signatureAlgorithm = AlgorithmId.getInstance(seq.elementAt(1));
        this.signature           = SignatureBits.getInstance(seq.elementAt(2));
    }

    public TbsInfo getTbsInfo()
    {
        return tbsCertificate.getTbsInfo();
    }
    public TbsInfo getIssuerInfo()
    {
        return tbsCertificate.getIssuerInfo();
    }

    @Override
    public EncodedPrimitive toPrimitive()
    {
        // Returns the sequence this object was built from rather than one rebuilt from the parsed
        // fields.
        return sequence;
    }

    public AlgorithmId getSignatureAlgorithm()
    {
        return signatureAlgorithm;
    }

    public SignatureBits getSignature()
    {
        return signature;
    }

    public int getVersion()
    {
        return tbsCertificate.getVersion();
    }

    public CertificateValue getSerial()
    {
        return tbsCertificate.getSerial();
    }

    public CertificateValue getNotBefore()
    {
        return tbsCertificate.getNotBefore();
    }

    public ValidityValue getNotAfter()
    {
        return tbsCertificate.getNotAfter();
    }

    public SignatureValue getSignatureValue()
    {
        return tbsCertificate.getSignatureValue();
    }

    public CertificateBody getTbsCertificate()
    {
        return tbsCertificate;
    }
}
