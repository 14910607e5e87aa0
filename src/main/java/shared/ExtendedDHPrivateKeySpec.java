/*
 * Adds a DHParameterSpec accessor to the JCE DH private key spec. The protected constructor passes
 * null for the private value, prime and generator to the superclass.
 */
package shared;

import javax.crypto.spec.DHParameterSpec;
import javax.crypto.spec.DHPrivateKeySpec;

public class ExtendedDHPrivateKeySpec extends DHPrivateKeySpec
{

    private DHParameterSpec params;

    public DHParameterSpec getParams()
    {
        return params;
    }

    protected ExtendedDHPrivateKeySpec()
    {
        super(null, null, null);
    }
}
