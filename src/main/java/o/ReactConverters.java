/*
 * Converts Java maps, lists and org.json values into React Native WritableMap and WritableArray
 * objects. The first toWritableMap(Map) turns every value into a string by way of a JSONObject.
 * The JSONObject overload and the nested MapConverter instead keep booleans, numbers, strings,
 * nested maps and arrays as typed values, and recurse through their own array helpers. Values of a
 * type that no branch matches are left out, so a result can hold fewer entries than its input.
 */
package o;

import com.clevertap.android.sdk.displayunits.model.CleverTapDisplayUnit;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableArray;
import com.facebook.react.bridge.WritableMap;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ReactConverters {
   /**
    * Every value is stored as its toString() text, so numbers become strings and nested maps or
    * lists arrive as JSON text. For example, an entry a→1 becomes "a"→"1". A null map yields an
    * empty WritableMap.
    */
   public static WritableMap toWritableMap(Map<String, ? extends Object> map) {
      JSONObject jsonObject;
      if(map != null) {
         jsonObject = new JSONObject(map);
      } else {
         jsonObject = new JSONObject();
      }

      WritableMap writableMap = Arguments.createMap();
      Iterator iterator = jsonObject.keys();

      while(iterator.hasNext()) {
         String key = null;
         String value = null;
         try {
            key = iterator.next().toString();
            value = jsonObject.get(key).toString();
         } catch (Throwable e) {
            // Any failure leaves the key or the value null, so that entry is skipped below rather
            // than stopping the conversion.
            e.getLocalizedMessage();
         }

         if(key != null && value != null) {
            writableMap.putString(key, value);
         }
      }

      return writableMap;
   }

   /**
    * A null list gives an empty array. Null units and units whose getJsonObject() is null are skipped,
    * so the array can be shorter than the list.
    */
   public static WritableArray toWritableArray(List<CleverTapDisplayUnit> displayUnits) {
      WritableArray writableArray = Arguments.createArray();
      if(displayUnits != null) {
         for(CleverTapDisplayUnit displayUnit : displayUnits) {
            if(displayUnit != null && displayUnit.getJsonObject() != null) {
               // Each unit's JSON goes through the typed JSONObject converter, so nested values
               // keep their types.
               writableArray.pushMap(toWritableMap(displayUnit.getJsonObject()));
            }
         }
      }

      return writableArray;
   }

   /**
    * Strings, ints, booleans, floats, doubles, nested objects and arrays each map to the matching
    * put call. Other values, such as a Long or JSONObject.NULL, match no branch, and their key is
    * left out.
    */
   public static WritableMap toWritableMap(JSONObject jsonObject) {
      WritableMap writableMap = Arguments.createMap();
      Iterator<String> iterator = jsonObject.keys();

      while(iterator.hasNext()) {
         String key = iterator.next();
         try {
            Object value = jsonObject.get(key);
            if(value instanceof String) {
               writableMap.putString(key, (String)value);
            } else if(value instanceof Integer) {
               writableMap.putInt(key, ((Integer)value).intValue());
            } else if(value instanceof Boolean) {
               writableMap.putBoolean(key, ((Boolean)value).booleanValue());
            } else if(value instanceof Float || value instanceof Double) {
               // Parsing the string form avoids float-to-double widening noise: 1.1f becomes 1.1
               // rather than 1.100000023841858.
               writableMap.putDouble(key, Double.parseDouble(value.toString()));
            } else if(value instanceof JSONObject) {
               writableMap.putMap(key, toWritableMap((JSONObject)value));
            } else if(value instanceof JSONArray) {
               writableMap.putArray(key, toWritableArray((JSONArray)value));
            }
         } catch (JSONException e) {
            // A failing key is printed and skipped, and the rest of the object still converts.
            e.printStackTrace();
         }
      }

      return writableMap;
   }

   /**
    * Applies the same type rules by index. Skipped elements close up, so later items move to lower
    * indexes.
    */
   private static WritableArray toWritableArray(JSONArray jsonArray) {
      WritableArray writableArray = Arguments.createArray();

      for(int i = 0; i < jsonArray.length(); ++i) {
         try {
            Object value = jsonArray.get(i);
            if(value instanceof String) {
               writableArray.pushString((String)value);
            } else if(value instanceof Integer) {
               writableArray.pushInt(((Integer)value).intValue());
            } else if(value instanceof Boolean) {
               writableArray.pushBoolean(((Boolean)value).booleanValue());
            } else if(value instanceof Float || value instanceof Double) {
               writableArray.pushDouble(Double.parseDouble(value.toString()));
            } else if(value instanceof JSONObject) {
               writableArray.pushMap(toWritableMap((JSONObject)value));
            } else if(value instanceof JSONArray) {
               writableArray.pushArray(toWritableArray((JSONArray)value));
            }
         } catch (JSONException e) {
            e.printStackTrace();
         }
      }

      return writableArray;
   }

   public static class MapConverter {
      /**
       * Each entry becomes a one-key map that is merged into the result. A null map throws
       * NullPointerException at entrySet().
       */
      public static WritableMap toWritableMap(Map<String, Object> map) {
         WritableMap writableMap = Arguments.createMap();

         for(Map.Entry<String, Object> entry : map.entrySet()) {
            writableMap.merge(toWritableMap(entry.getKey(), entry.getValue()));
         }

         return writableMap;
      }

      public static WritableMap toWritableMap(String key, Object value) {
         WritableMap writableMap = Arguments.createMap();
         // A null value stores an explicit null. A Long, a Float or any other unmatched type
         // returns an empty map, so the merge adds nothing for that key.
         if(value == null) {
            writableMap.putNull(key);
         } else if(value instanceof Boolean) {
            writableMap.putBoolean(key, ((Boolean)value).booleanValue());
         } else if(value instanceof Double) {
            writableMap.putDouble(key, ((Double)value).doubleValue());
         } else if(value instanceof Integer) {
            writableMap.putInt(key, ((Integer)value).intValue());
         } else if(value instanceof String) {
            writableMap.putString(key, (String)value);
         } else if(value instanceof Map) {
            writableMap.putMap(key, toWritableMap((Map)value));
         } else if(value.getClass() != null && (value.getClass().isArray() || value instanceof ArrayList)) {
            writableMap.putArray(key, ReactConverters.MapConverter.ListConverter.toWritableArray(toArrayList(value)));
         }

         return writableMap;
      }

      private static ArrayList toArrayList(Object value) {
         // An ArrayList is returned as is. An array is copied element by element through
         // reflection, which boxes primitives: int[]{1, 2} becomes a list of Integer 1 and 2.
         if(value instanceof ArrayList) {
            return (ArrayList)value;
         }

         ArrayList list = new ArrayList();
         for(int i = 0; i < Array.getLength(value); ++i) {
            list.add(Array.get(value, i));
         }

         return list;
      }

      public static class ListConverter {
         /**
          * Uses separate ifs rather than else-if. A null element pushes a null and fails every
          * later check, while an element of none of the listed types pushes nothing, which shifts
          * later elements down.
          */
         public static WritableArray toWritableArray(ArrayList list) {
            WritableArray writableArray = Arguments.createArray();

            for(int i = 0; i < list.size(); ++i) {
               Object value = list.get(i);
               if(value == null) {
                  writableArray.pushNull();
               }

               if(value instanceof Boolean) {
                  writableArray.pushBoolean(((Boolean)value).booleanValue());
               }

               if(value instanceof Double) {
                  writableArray.pushDouble(((Double)value).doubleValue());
               }

               if(value instanceof Integer) {
                  writableArray.pushInt(((Integer)value).intValue());
               }

               if(value instanceof String) {
                  writableArray.pushString((String)value);
               }

               if(value instanceof Map) {
                  writableArray.pushMap(ReactConverters.MapConverter.toWritableMap((Map)value));
               }

               if(value != null && (value.getClass().isArray() || value instanceof ArrayList)) {
                  writableArray.pushArray(toWritableArray(toArrayList(value)));
               }
            }

            return writableArray;
         }
      }
   }
}
