/*
 * Gives access to the shared Gson instance from GsonProvider through a singleton. Its static
 * helpers read a JSON array of strings out of a JSONObject. A missing key, or a value that is not
 * an array, gives null. getStringArray reuses getStringList and copies the result into an array,
 * keeping the order.
 */
package o;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonHelper {
    private static final String TAG = "cf";
    private static final JsonHelper INSTANCE = new JsonHelper();

    public static JsonHelper getInstance() {
        return INSTANCE;
    }

    /** The JSON parser (o.GsonProvider's Gson). */
    public com.google.gson.Gson getParser() {
        return GsonProvider.INSTANCE.invoke();
    }

    public static String[] getStringArray(JSONObject json, String key) {
        List<String> stringList = getStringList(json, key);
        if (stringList == null) {
            return null;
        }
        return (String[]) stringList.toArray(new String[stringList.size()]);
    }

    public static List<String> getStringList(JSONObject json, String key) {
        JSONArray array = json.optJSONArray(key);
        // optJSONArray returns null both for a missing key and for a non-array value.
        if (array == null) {
            return null;
        }
        List<String> list = new ArrayList<>(array.length());
        for (int i = 0; i < array.length(); i++) {
            try {
                list.add(array.getString(i));
            } catch (JSONException e) {
                Logger2.log(TAG, key + " has no mapping in json, returning null array");
                return null;
            }
        }
        return list;
    }
}
