/*
 * Two ASN.1 object identifier constants that differ only in the second-to-last arc.
 */
package app;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;

public interface OidConstants {
    public static final ASN1ObjectIdentifier OID_13 = new ASN1ObjectIdentifier("0.4.0.127.0.15.1.1.13.0");
    public static final ASN1ObjectIdentifier OID_14 = new ASN1ObjectIdentifier("0.4.0.127.0.15.1.1.14.0");
}
