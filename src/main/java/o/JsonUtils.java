package o;

import com.google.gson.Gson;

/** Writes a value as JSON (Gson). */
public final class JsonUtils {
    private static final Gson GSON = new Gson();

    private JsonUtils() {
    }

    public static String toJson(Object value) {
        return GSON.toJson(value);
    }
}
