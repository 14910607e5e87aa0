/*
 * Declares three checks for a given set of crypto primitives: whether a key is permitted, whether
 * an algorithm with its parameters is permitted, and whether an algorithm is permitted together
 * with a key and parameters. The rules themselves are left to implementations.
 */
package o;

import java.security.AlgorithmParameters;
import java.util.Set;

import org.bouncycastle.jsse.java.security.BCCryptoPrimitive;

public interface AlgorithmChecker
{
    boolean isKeyPermitted(Set<BCCryptoPrimitive> primitives, java.security.Key key);

    boolean isPermitted(Set<BCCryptoPrimitive> primitives, String algorithm,
                        AlgorithmParameters parameters);

    boolean isPermittedWithKey(Set<BCCryptoPrimitive> primitives, String algorithm, java.security.Key key,
                               AlgorithmParameters parameters);

}
