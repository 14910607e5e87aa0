package o;

/**
 * The three constants run their factories once, in declaration order, when the interface is
 * initialized.
 */
public interface OidRegistry {
    OidNode primaryOid = createPrimaryOid();

    // Creates the identifiers of this arc; only the last one is kept.
    static OidNode createPrimaryOid() {
        new OidNode("1.3.6.1.4.1.11591.1");
        new OidNode("1.3.6.1.4.1.11591.2");
        new OidNode("1.3.6.1.4.1.11591.2.1");
        new OidNode("1.3.6.1.4.1.11591.2.1.1");
        new OidNode("1.3.6.1.4.1.11591.3");
        new OidNode("1.3.6.1.4.1.11591.12");
        return new OidNode("1.3.6.1.4.1.11591.12.2");
    }

    OidNode secondaryOid = createSecondaryOid();

    /**
     * Creates the 13 arc node, then returns the node for 13.2.
     */
    static OidNode createSecondaryOid() {
        new OidNode("1.3.6.1.4.1.11591.13");
        return new OidNode("1.3.6.1.4.1.11591.13.2");
    }

    boolean registered = registerOids();

    /**
     * Every node built here is discarded; the result is always true and exists only to give the
     * constant a value.
     */
    static boolean registerOids() {
        new OidNode("1.3.6.1.4.1.11591.13.2.1");
        new OidNode("1.3.6.1.4.1.11591.13.2.2");
        new OidNode("1.3.6.1.4.1.11591.13.2.3");
        new OidNode("1.3.6.1.4.1.11591.13.2.4");
        new OidNode("1.3.6.1.4.1.11591.13.2.21");
        new OidNode("1.3.6.1.4.1.11591.13.2.22");
        new OidNode("1.3.6.1.4.1.11591.13.2.23");
        new OidNode("1.3.6.1.4.1.11591.13.2.24");
        new OidNode("1.3.6.1.4.1.11591.13.2.41");
        new OidNode("1.3.6.1.4.1.11591.13.2.42");
        new OidNode("1.3.6.1.4.1.11591.13.2.43");
        new OidNode("1.3.6.1.4.1.11591.13.2.44");
        new OidNode("1.3.6.1.4.1.11591.14");
        new OidNode("1.3.6.1.4.1.11591.14.1");
        // The result of child is discarded as well.
        new OidNode("1.3.6.1.4.1.11591.15").child("1");
        return true;
    }
}
