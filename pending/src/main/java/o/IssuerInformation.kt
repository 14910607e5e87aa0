package o

import o.`DefaultSpecialEffectsController$8`
import o.onFindViewById

/**
 * Contains information about the issuing CA of the certificate in question
 */
data class IssuerInformation(
    /**
     * Name of the issuer
     */
    val name: `DefaultSpecialEffectsController$8`? = null,

    /**
     * Hash of the issuer public key
     */
    val keyHash: ByteArray,

    /**
     * Authority key identifier of the issuer
     */
    val x509authorityKeyIdentifier: onFindViewById? = null,

    /**
     * Whether the certificate is issued by a precertificate signing certificate
     */
    val issuedByPreCertificateSigningCert: Boolean
) {
    /**
     * Overridden because keyHash is a ByteArray: the generated data class equals would compare
     * array references, so two equal hashes held in separate arrays would not match.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as IssuerInformation

        if (name != other.name) return false
        if (!keyHash.contentEquals(other.keyHash)) return false
        if (x509authorityKeyIdentifier != other.x509authorityKeyIdentifier) return false
        if (issuedByPreCertificateSigningCert != other.issuedByPreCertificateSigningCert) return false

        return true
    }

    override fun hashCode(): Int {
        var result = name?.hashCode() ?: 0
        // contentHashCode keeps hashCode consistent with the contentEquals check in equals.
        result = 31 * result + keyHash.contentHashCode()
        result = 31 * result + (x509authorityKeyIdentifier?.hashCode() ?: 0)
        result = 31 * result + issuedByPreCertificateSigningCert.hashCode()
        return result
    }
}
