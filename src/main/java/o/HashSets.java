package o;

import java.util.Arrays;
import java.util.HashSet;

/** Makes a HashSet of the given elements (o.MediaIdTracker). */
public final class HashSets {
    private HashSets() {
    }

    @SafeVarargs
    public static <T> HashSet<T> hashSetOf(T... elements) {
        return new HashSet<>(Arrays.asList(elements));
    }
}
