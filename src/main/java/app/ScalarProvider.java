/*
 * Declares assigning ScalarParameters and deriving a BigInteger scalar from them.
 */
package app;

import java.math.BigInteger;

public interface ScalarProvider {
    void assign(ScalarParameters parameters);

    BigInteger scalarOf(ScalarParameters parameters);
}
