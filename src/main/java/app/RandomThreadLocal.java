/*
 * ThreadLocal whose initialValue creates a new java.util.Random, so each thread gets its own
 * instance on its first get.
 */
package app;

import java.util.Random;

public final class RandomThreadLocal extends ThreadLocal {
    RandomThreadLocal() {
    }

    @Override
    public Object initialValue() {
        return createRandom();
    }

    protected static Random createRandom() {
        return new Random();
    }

}
