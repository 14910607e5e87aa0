package o;

import kotlin.Pair;
import kotlin.TuplesKt;

/** Kotlin's `a to b` as o.ServerMessages' message table calls it. */
public final class PairUtils {
    private PairUtils() {
    }

    public static <A, B> Pair<A, B> pairOf(A first, B second) {
        return TuplesKt.to(first, second);
    }
}
