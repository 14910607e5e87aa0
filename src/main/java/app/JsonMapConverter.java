/*
 * Converts between a String-keyed map and its JSON text using org.json, turning nested JSONObject
 * values into HashMaps and JSONArray values into ArrayLists on the way back. Both directions
 * return null instead of throwing when building or parsing fails.
 */
package app;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonMapConverter implements MapSerializer{

    @Override
    public String serialize(Map<String, Object> data) {
        try {
            JSONObject jsonObject = new JSONObject(data);
            return jsonObject.toString();
        } catch (Exception ex) {
            return null;
        }
    }

    @Override
    public Map<String,Object> deserialize(String data) {
        try{
            JSONObject jsonObject = new JSONObject(data);
            return toMap(jsonObject);
        }catch(Exception ex){
            return null;
        }
    }

    public static Map<String, Object> toMap(JSONObject object) throws JSONException {
        Map<String, Object> map = new HashMap<String, Object>();
        // JSONObject.NULL yields an empty map; any other object is converted recursively.
        return (object != JSONObject.NULL)
                ? convertObject(object)
                : map;
    }

    public static Map<String, Object> convertObject(JSONObject object) throws JSONException {
        Map<String, Object> map = new HashMap<String, Object>();

        Iterator<String> keysItr = object.keys();
        while(keysItr.hasNext()) {
            String key = keysItr.next();
            // org.json returns JSONObject.NULL for a JSON null, which is neither array nor object
            // and so is stored as is, like numbers, strings and booleans.
            Object value = object.get(key);

            if(value instanceof JSONArray) {
                value = convertArray((JSONArray) value);
            }
            else if(value instanceof JSONObject) {
                value = convertObject((JSONObject) value);
            }
            // Keys go into a HashMap, so source key order is not kept; for example
            // {"a":[1,{"b":2}]} becomes a=[1, {b=2}].
            map.put(key, value);
        }
        return map;
    }

    public static List<Object> convertArray(JSONArray array) throws JSONException {
        List<Object> list = new ArrayList<Object>();
        for(int i = 0; i < array.length(); ++i) {
            Object value = array.get(i);
            if(value instanceof JSONArray) {
                value = convertArray((JSONArray) value);
            }
            else if(value instanceof JSONObject) {
                value = convertObject((JSONObject) value);
            }
            list.add(value);
        }
        return list;
    }
}
