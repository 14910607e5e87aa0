/*
 * Accepts any value, null included, from the NULL source, and only a non-null value from STATIC.
 * Every other source is refused.
 */
package fonts;

import com.dream.sports.feature.constants.FlagSource;

public final class FlagSourceUtils {
    public static final <T> boolean isValueAcceptable(FlagSource flagSource, T value) {
        return flagSource == FlagSource.NULL || (value != null && flagSource == FlagSource.STATIC);
    }
}
