/*
 * Reports which JWE key-management algorithms and content-encryption methods an implementation
 * supports, as Nimbus JOSE types.
 */
package o;

import com.nimbusds.jose.EncryptionMethod;
import com.nimbusds.jose.JWEAlgorithm;

import java.util.Set;

public interface SupportedAlgorithms
{
    Set<JWEAlgorithm> getJweAlgorithms();
    
    Set<EncryptionMethod> getEncryptionMethods();
}
