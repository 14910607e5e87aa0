/*
 * Holds public mutable float x and y; the constructor only rejects a null Random.
 */
package app;
import kotlin.jvm.internal.Intrinsics;

import java.util.Random;

public final class RandomPoint {
    public float x;

    public float y;

    public RandomPoint(final Random random) {
        Intrinsics.checkNotNullParameter(random, "random");
    }
}
