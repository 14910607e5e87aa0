/*
 * Holds a single object identifier constant for other code to use.
 */
package o;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;

public interface ExifUid
{
    public static final ASN1ObjectIdentifier UID = new ASN1ObjectIdentifier("1.2.250.1.223.101.256.1");
}
