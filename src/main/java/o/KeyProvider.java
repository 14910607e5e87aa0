/*
 * A CryptoProvider that also returns raw key bytes.
 */
package o;

import com.nimbusds.jose.JOSEException;

public interface KeyProvider extends CryptoProvider {

    byte[] getKey() throws JOSEException;
    
}
