/*
 * Applies the client's Diffie-Hellman group policy. It passes a configured minimum prime size to
 * DhGroupVerifier, and a boolean property, read once at class load, can let every group pass.
 */
package o;

class DhClientPolicy
    extends DhGroupVerifier
{
    private static final int MIN_PRIME_BITS = JsseProperties.getIntProperty("org.bouncycastle.jsse.client.dh.minimumPrimeBits", 2048, 1024, 16384);
    private static final boolean UNRESTRICTED_GROUPS;

    static
    {
        UNRESTRICTED_GROUPS = JsseProperties.getBooleanProperty("org.bouncycastle.jsse.client.dh.unrestrictedGroups", false);
    }

    DhClientPolicy()
    {
        super(MIN_PRIME_BITS);
    }

    @Override
    protected boolean isGroupAllowed(DhGroup clientContext)
    {
        // Short-circuits, so the parent's check runs only when the unrestricted flag is false.
        return UNRESTRICTED_GROUPS || super.isGroupAllowed(clientContext);
    }
}
