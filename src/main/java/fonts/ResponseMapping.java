package fonts;

import io.reactivex.functions.Function;

/**
 * Mappers that the payments SDK puts between a lookup and its listener.
 */
public final class ResponseMapping {
    private ResponseMapping() {
    }

    /**
     * Passes the value on as it is; a missing value (null) ends the stream with an error.
     */
    public static <T> Function<T, T> defaultMapper() {
        return value -> value;
    }
}
