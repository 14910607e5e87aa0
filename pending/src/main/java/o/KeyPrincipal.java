/*
 * Exposes a DistinguishedName as a java.security.Principal. It passes the primitive form of the
 * given name, cast to EncodedSequence, to the superclass. getEncoded returns the DER encoding and
 * turns its IOException into an unchecked exception, and getName returns toString().
 */
package o;

import java.io.IOException;
import java.security.Principal;

public class KeyPrincipal extends DistinguishedName implements Principal {
    public KeyPrincipal(NameStructure name) {
        super((EncodedSequence) name.toPrimitive());
    }

    @Override
    public byte[] getEncoded() {
        try {
            return getEncoded("DER");
        } catch (IOException e) {
            throw new RuntimeException(e.toString());
        }
    }

    @Override
    public String getName() {
        return toString();
    }
}
