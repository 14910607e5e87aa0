/*
 * Builds BouncyCastle ASN.1 object identifiers under one arc as interface constants. Each constant
 * is set by a static factory, and the factories run in declaration order when the interface is
 * first initialized. A malformed identifier string would make that initialization fail.
 */
package o;
import org.bouncycastle.asn1.ASN1ObjectIdentifier;

public interface OidRegistry {
    ASN1ObjectIdentifier primaryOid = createPrimaryOid();

    // Creates the identifiers of this arc; only the last one is kept.
    static ASN1ObjectIdentifier createPrimaryOid() {
        new ASN1ObjectIdentifier("1.3.6.1.4.1.11591.1");
        new ASN1ObjectIdentifier("1.3.6.1.4.1.11591.2");
        new ASN1ObjectIdentifier("1.3.6.1.4.1.11591.2.1");
        new ASN1ObjectIdentifier("1.3.6.1.4.1.11591.2.1.1");
        new ASN1ObjectIdentifier("1.3.6.1.4.1.11591.3");
        new ASN1ObjectIdentifier("1.3.6.1.4.1.11591.12");
        return new ASN1ObjectIdentifier("1.3.6.1.4.1.11591.12.2");
    }

    ASN1ObjectIdentifier secondaryOid = createSecondaryOid();

    /**
     * Follows the same pattern as the primary factory: the first identifier is built and
     * discarded, and the second is returned.
     */
    static ASN1ObjectIdentifier createSecondaryOid() {
        new ASN1ObjectIdentifier("1.3.6.1.4.1.11591.13");
        return new ASN1ObjectIdentifier("1.3.6.1.4.1.11591.13.2");
    }

    /**
     * This is always true, as registerOids returns true on its only path. It is set during
     * interface initialization, after both identifiers above.
     */
    boolean registered = registerOids();

    static boolean registerOids() {
        new ASN1ObjectIdentifier("1.3.6.1.4.1.11591.13.2.1");
        new ASN1ObjectIdentifier("1.3.6.1.4.1.11591.13.2.2");
        new ASN1ObjectIdentifier("1.3.6.1.4.1.11591.13.2.3");
        new ASN1ObjectIdentifier("1.3.6.1.4.1.11591.13.2.4");
        new ASN1ObjectIdentifier("1.3.6.1.4.1.11591.13.2.21");
        new ASN1ObjectIdentifier("1.3.6.1.4.1.11591.13.2.22");
        new ASN1ObjectIdentifier("1.3.6.1.4.1.11591.13.2.23");
        new ASN1ObjectIdentifier("1.3.6.1.4.1.11591.13.2.24");
        new ASN1ObjectIdentifier("1.3.6.1.4.1.11591.13.2.41");
        new ASN1ObjectIdentifier("1.3.6.1.4.1.11591.13.2.42");
        new ASN1ObjectIdentifier("1.3.6.1.4.1.11591.13.2.43");
        new ASN1ObjectIdentifier("1.3.6.1.4.1.11591.13.2.44");
        new ASN1ObjectIdentifier("1.3.6.1.4.1.11591.14");
        new ASN1ObjectIdentifier("1.3.6.1.4.1.11591.14.1");
        // branch appends the arc 1, yielding a child of the identifier built on this line.
        new ASN1ObjectIdentifier("1.3.6.1.4.1.11591.15").branch("1");
        return true;
    }
}
