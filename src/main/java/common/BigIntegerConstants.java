/*
 * Shares the BigInteger constants zero to four with any class that implements or names this
 * interface.
 */
package common;

import java.math.BigInteger;

public interface BigIntegerConstants
{
        /**
         * Interface fields are implicitly public, static and final.
         */
        static final java.math.BigInteger ZERO = java.math.BigInteger.valueOf(0);
        static final java.math.BigInteger ONE = java.math.BigInteger.valueOf(1);
        static final java.math.BigInteger TWO = java.math.BigInteger.valueOf(2);
        static final java.math.BigInteger THREE = java.math.BigInteger.valueOf(3);
        static final java.math.BigInteger FOUR = java.math.BigInteger.valueOf(4);

        boolean ready = checkReady();

        static boolean checkReady(){
                BigInteger.valueOf(8);
                return true;
        }
}
