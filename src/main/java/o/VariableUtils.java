/*
 * Builds and reshapes nested variable maps, where a dotted name like "a.b" means key "b" inside a
 * map under "a". setVariable walks a split path with getOrCreateChild, merges map values through
 * mergeValues and records each name's type. expandDottedKeys nests a flat map the same way, and
 * buildVarsPayload flattens back through flattenInto into JSON of typed defaults. All methods are
 * static and keep no state between calls.
 */
package o;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public final class VariableUtils {
    // The message itself is not passed on.
    private static void logWarning(String s) {
        Logger.getInstance();
    }

    /**
     * Each segment but the last is walked with creation on, so missing levels become new HashMaps.
     * The value is stored only if the walk ends on a Map, so a segment already holding a non-map
     * value stores nothing. A null or empty path stores nothing, yet map2, when non-null, still
     * maps str to str2.
     */
    public static void setVariable(String str, String[] strArr, Object obj, String str2, Map<String, Object> map, Map<String, String> map2) {
        Object orCreateChild = map;
        if (strArr != null && strArr.length > 0) {
            for (int i = 0; i < strArr.length - 1; i++) {
                orCreateChild = getOrCreateChild(orCreateChild, strArr[i], true);
            }
            if (orCreateChild instanceof Map) {
                Map map3 = (Map) Casts.unchecked(orCreateChild);
                Object obj2 = map3.get(strArr[strArr.length - 1]);
                // Two maps are merged, keeping existing leaf values; otherwise a differing old
                // value is replaced after a warning.
                if ((obj2 instanceof Map) && (obj instanceof Map)) {
                    obj = mergeValues(obj, obj2);
                } else if (obj2 != null && !obj2.equals(obj)) {
                    Object[] objArr = {str, obj2, obj};
                    logWarning(String.format("Variable with name %s will override value: %s, with new value: %s.", objArr));
                }
                map3.put(strArr[strArr.length - 1], obj);
            }
        }
        if (map2 != null) {
            map2.put(str, str2);
        }
    }

    /**
     * Returns a new map: {"a.b":1, "a.c":2, "d":3} becomes {a:{b:1, c:2}, d:3}. A dotted path
     * replaces any non-map value it passes, and a plain key overwrites a map built earlier, so
     * clashes resolve by the input's iteration order. A key made only of dots splits to nothing
     * and is dropped.
     */
    public static Map<String, Object> expandDottedKeys(Map<String, Object> map) {
        HashMap hashMap = new HashMap();
        for (Map.Entry<String, Object> entry : map.entrySet()) {
            String key = entry.getKey();
            if (key.contains(".")) {
                String[] splitPath = splitPath(key);
                int length = splitPath.length;
                Map map2 = hashMap;
                for (int i = 0; i < splitPath.length; i++) {
                    String str = splitPath[i];
                    if (i == length - 1) {
                        map2.put(str, entry.getValue());
                    } else if (!(map2.get(str) instanceof Map)) {
                        HashMap hashMap2 = new HashMap();
                        map2.put(str, hashMap2);
                        map2 = hashMap2;
                    } else {
                        map2 = (Map) Casts.unchecked(map2.get(str));
                    }
                }
            } else {
                hashMap.put(entry.getKey(), entry.getValue());
            }
        }
        return hashMap;
    }

    /**
     * A null current yields the new value; otherwise, if either side is a number, boolean, string
     * or character, current wins. For maps, keys only in the new map are copied, then each current
     * key merges recursively: new {a:1, b:2} with current {a:5} gives {a:5, b:2}. Two non-map
     * iterables give null.
     */
    public static Object mergeValues(Object newValue, Object currentValue) {
        if (currentValue == null) {
            return newValue;
        }
        if ((currentValue instanceof Number) || (currentValue instanceof Boolean) || (currentValue instanceof String) || (currentValue instanceof Character) || (newValue instanceof Number) || (newValue instanceof Boolean) || (newValue instanceof String) || (newValue instanceof Character)) {
            return currentValue;
        }
        boolean z = currentValue instanceof Map;
        Iterable keySet = z ? ((Map) currentValue).keySet() : (Iterable) currentValue;
        boolean z2 = newValue instanceof Map;
        Iterable keySet2 = z2 ? ((Map) newValue).keySet() : (Iterable) newValue;
        Map map = z ? (Map) currentValue : null;
        Map map2 = z2 ? (Map) newValue : null;
        if (!z2 && !z) {
            return null;
        }
        Map hashMap = new HashMap();
        if (keySet2 != null) {
            for (Object key : keySet2) {
                if (map != null && map2 != null) {
                    Object obj = map.get(key);
                    Object obj2 = map2.get(key);
                    if (obj == null && obj2 != null) {
                        hashMap.put(key, obj2);
                    }
                }
            }
        }
        for (Object key : keySet) {
            hashMap.put(key, mergeValues(map2 != null ? map2.get(key) : null, map != null ? map.get(key) : null));
        }
        return hashMap;
    }

    /**
     * With z set, a missing or null-valued String key under a Map parent gets a new HashMap
     * inserted and returned; a null or non-map parent yields null.
     */
    public static Object getOrCreateChild(Object obj, Object next, boolean z) {
        Object obj2 = null;
        if (obj == null) {
            return null;
        }
        if (obj instanceof Map) {
            Map map = (Map) Casts.unchecked(obj);
            obj2 = map.get(next);
            if (z && obj2 == null && (next instanceof String)) {
                HashMap hashMap = new HashMap();
                map.put(next, hashMap);
                return hashMap;
            }
        }
        return obj2;
    }

    /**
     * Character counts as "number" and a Map as "group"; any other type, null included, yields
     * null.
     */
    public static <T> String typeOf(T t) {
        if (!(t instanceof Integer) && !(t instanceof Long) && !(t instanceof Short) && !(t instanceof Character) && !(t instanceof Byte) && !(t instanceof BigInteger) && !(t instanceof Float) && !(t instanceof Double) && !(t instanceof BigDecimal)) {
            if (t instanceof String) {
                return "string";
            }
            if (t instanceof Map) {
                return "group";
            }
            if (t instanceof Boolean) {
                return "boolean";
            }
            return null;
        }
        return "number";
    }

    /**
     * The escaped dot splits on literal dots and trailing empty pieces are dropped, so "a." gives
     * ["a"]; a null string throws inside the try and yields an empty array.
     */
    public static String[] splitPath(String str) {
        try {
            return str.split("\\.");
        } catch (Throwable e) {
            e.printStackTrace();
            return new String[0];
        }
    }

    /**
     * Keys accumulate onto the prefix: prefix "" with {a:{b:1}} puts "a.b"=1 into map2; an empty
     * nested map adds nothing.
     */
    static void flattenInto(String str, Map<String, Object> map, Map<String, Object> map2) {
        for (Map.Entry<String, Object> entry : map.entrySet()) {
            String key = entry.getKey();
            Object value = entry.getValue();
            if (value instanceof Map) {
                flattenInto(str + key + ".", (Map) Casts.unchecked(value), map2);
            } else {
                map2.put(str + key, value);
            }
        }
    }

    /**
     * Each entry becomes vars[name] = {type, defaultValue}. Map values flatten to dotted leaf
     * names typed by typeOf, other values take their type from map2, and a null type or value
     * leaves that field out. Any failure returns an empty JSONObject.
     */
    public static JSONObject buildVarsPayload(Map<String, Object> map, Map<String, String> map2) {
        try {
            JSONObject jSONObject = new JSONObject();
            jSONObject.put("type", "varsPayload");
            JSONObject jSONObject2 = new JSONObject();
            for (String str : map.keySet()) {
                String str2 = map2.get(str);
                Object obj = map.get(str);
                if (obj instanceof Map) {
                    Map<String, Object> hashMap = new HashMap<>();
                    hashMap.put(str, obj);
                    Map<String, Object> hashMap2 = new HashMap<>();
                    flattenInto("", hashMap, hashMap2);
                    for (Map.Entry<String, Object> entry : hashMap2.entrySet()) {
                        String str3 = entry.getKey();
                        Object value = entry.getValue();
                        String typeOf = typeOf(value);
                        JSONObject jSONObject3 = new JSONObject();
                        jSONObject3.put("type", typeOf);
                        jSONObject3.put("defaultValue", value);
                        jSONObject2.put(str3, jSONObject3);
                    }
                } else {
                    JSONObject jSONObject4 = new JSONObject();
                    jSONObject4.put("type", str2);
                    jSONObject4.put("defaultValue", obj);
                    jSONObject2.put(str, jSONObject4);
                }
            }
            jSONObject.put("vars", jSONObject2);
            return jSONObject;
        } catch (Throwable e) {
            e.printStackTrace();
            return new JSONObject();
        }
    }

    /**
     * Copies every nested map level into new HashMaps; keys and non-map values are shared with the
     * source.
     */
    public static Map<Object, Object> deepCopy(Map<Object, Object> map) {
        HashMap hashMap = new HashMap();
        for (Map.Entry<Object, Object> entry : map.entrySet()) {
            Object key = entry.getKey();
            Object value = entry.getValue();
            if (value instanceof Map) {
                hashMap.put(key, deepCopy((Map) Casts.unchecked(value)));
            } else {
                hashMap.put(key, value);
            }
        }
        return hashMap;
    }
}
