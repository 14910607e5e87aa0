package app;

import java.util.Random;

/** A Kotlin Random whose bits come from a java.util.Random (app.ThreadRandom gives one a thread). */
public abstract class JavaRandomAdapter extends kotlin.random.Random {
    public abstract Random getImpl();

    @Override
    public int nextBits(int bitCount) {
        // The upper bitCount bits of the next int; none when bitCount is 0.
        return (getImpl().nextInt() >>> (32 - bitCount)) & (-bitCount >> 31);
    }
}
