package o;

import java.util.Arrays;
import java.util.HashSet;

/** Makes a HashSet of the given elements (o.getScrimOpacity). */
public final class setTextMetricsParams {
    private setTextMetricsParams() {
    }

    @SafeVarargs
    public static <T> HashSet<T> valueOf(T... elements) {
        return new HashSet<>(Arrays.asList(elements));
    }
}
