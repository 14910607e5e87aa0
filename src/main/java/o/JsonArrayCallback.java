/*
 * Callback through which an implementer receives a JSON array result.
 */
package o;

import org.json.JSONArray;

public interface JsonArrayCallback {
    void onResult(JSONArray array);
}
