/*
 * Random adapter whose getImpl returns the calling thread's own java.util.Random, held in a
 * RandomThreadLocal.
 */
package app;
import kotlin.jvm.internal.Intrinsics;

import java.util.Random;

public final class ThreadRandom extends JavaRandomAdapter {
    private final RandomThreadLocal implStorage = new RandomThreadLocal();

    @Override
    public Random getImpl() {
        Object random = this.implStorage.get();
        // The Kotlin null check throws if the thread-local returns null, which its initialValue
        // never does.
        Intrinsics.checkNotNullExpressionValue(random, "implStorage.get()");
        return (Random) random;
    }
}
