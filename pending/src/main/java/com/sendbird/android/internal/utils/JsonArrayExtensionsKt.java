/*
 * Converts between Gson JSON arrays and Java collections. The typed to*List methods walk an array,
 * convert each element with the matching JsonElementExtensionsKt helper, and append only non-null
 * results to a list supplied by the caller. toJsonArray goes the other way, and
 * toJsonObjectMapList flattens arrays of objects into string maps. Elements that cannot be
 * converted are dropped quietly, and parseAsJsonArray returns null instead of throwing.
 */
package com.sendbird.android.internal.utils;

import com.sendbird.android.shadow.com.google.gson.JsonArray;
import com.sendbird.android.shadow.com.google.gson.JsonElement;
import com.sendbird.android.shadow.com.google.gson.JsonObject;
import com.sendbird.android.shadow.com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import o.Checks;
import o.Collections;
import o.Maps;

public final class JsonArrayExtensionsKt {
   /**
    * Appends to and returns the same destination list, so any earlier contents stay in front.
    * Elements the converter rejects are skipped, so the result can be shorter than the array and
    * positions no longer line up with array indexes.
    */
   public static final List<Integer> toIntList(JsonArray array, List<Integer> destination) {
      Checks.checkNotNullParameter(array, "<this>");
      Checks.checkNotNullParameter(destination, "destination");
      Iterator<JsonElement> iterator = array.iterator();

      while(iterator.hasNext()) {
         JsonElement element = iterator.next();
         Checks.checkNotNullExpressionValue(element, "it");
         Integer value = JsonElementExtensionsKt.toIntOrNull(element);
         if (value != null) {
            destination.add(value);
         }
      }

      return destination;
   }

   /**
    * Same append-and-skip contract as toIntList, using toLongOrNull for each element.
    */
   public static final List<Long> toLongList(JsonArray array, List<Long> destination) {
      Checks.checkNotNullParameter(array, "<this>");
      Checks.checkNotNullParameter(destination, "destination");
      Iterator<JsonElement> iterator = array.iterator();

      while(iterator.hasNext()) {
         JsonElement element = iterator.next();
         Checks.checkNotNullExpressionValue(element, "it");
         Long value = JsonElementExtensionsKt.toLongOrNull(element);
         if (value != null) {
            destination.add(value);
         }
      }

      return destination;
   }

   /**
    * Same contract; toStringOrNull decides which elements are kept.
    */
   public static final List<String> toStringList(JsonArray array, List<String> destination) {
      Checks.checkNotNullParameter(array, "<this>");
      Checks.checkNotNullParameter(destination, "destination");
      Iterator<JsonElement> iterator = array.iterator();

      while(iterator.hasNext()) {
         JsonElement element = iterator.next();
         Checks.checkNotNullExpressionValue(element, "it");
         String value = JsonElementExtensionsKt.toStringOrNull(element);
         if (value != null) {
            destination.add(value);
         }
      }

      return destination;
   }

   /**
    * Same contract; only elements toBooleanOrNull accepts are appended.
    */
   public static final List<Boolean> toBooleanList(JsonArray array, List<Boolean> destination) {
      Checks.checkNotNullParameter(array, "<this>");
      Checks.checkNotNullParameter(destination, "destination");
      Iterator<JsonElement> iterator = ((Iterable<JsonElement>)array).iterator();

      while(iterator.hasNext()) {
         JsonElement element = iterator.next();
         Checks.checkNotNullExpressionValue(element, "it");
         Boolean value = JsonElementExtensionsKt.toBooleanOrNull(element);
         if (value != null) {
            destination.add(value);
         }
      }

      return destination;
   }

   /**
    * Same contract; toCharOrNull decides which elements yield a character.
    */
   public static final List<Character> toCharList(JsonArray array, List<Character> destination) {
      Checks.checkNotNullParameter(array, "<this>");
      Checks.checkNotNullParameter(destination, "destination");
      Iterator<JsonElement> iterator = ((Iterable<JsonElement>)array).iterator();

      while(iterator.hasNext()) {
         JsonElement element = iterator.next();
         Checks.checkNotNullExpressionValue(element, "it");
         Character value = JsonElementExtensionsKt.toCharOrNull(element);
         if (value != null) {
            destination.add(value);
         }
      }

      return destination;
   }

   /**
    * Keeps only the elements toJsonObjectOrNull accepts, adding them to destination in array
    * order.
    */
   public static final List<JsonObject> toJsonObjectList(JsonArray array, List<JsonObject> destination) {
      Checks.checkNotNullParameter(array, "<this>");
      Checks.checkNotNullParameter(destination, "destination");
      Iterator<JsonElement> iterator = ((Iterable<JsonElement>)array).iterator();

      while(iterator.hasNext()) {
         JsonElement element = iterator.next();
         Checks.checkNotNullExpressionValue(element, "it");
         JsonObject value = JsonElementExtensionsKt.toJsonObjectOrNull(element);
         if (value != null) {
            destination.add(value);
         }
      }

      return destination;
   }

   // Elements of unsupported types are skipped.
   public static final JsonArray toJsonArray(Collection<?> collection) {
      Checks.checkNotNullParameter(collection, "<this>");
      JsonArray array = new JsonArray();
      Iterator<?> iterator = collection.iterator();

      // Example: ['x', 3, null, new Date()] gives ["x",3]. The null fails every instanceof test
      // and Date matches none of them, so both are dropped.
      while(iterator.hasNext()) {
         Object item = iterator.next();
         if (item instanceof Character) {
            array.add((Character)item);
         } else if (item instanceof String) {
            array.add((String)item);
         } else if (item instanceof Number) {
            array.add((Number)item);
         } else if (item instanceof Boolean) {
            array.add((Boolean)item);
         } else if (item instanceof JsonElement) {
            array.add((JsonElement)item);
         }
      }

      return array;
   }

   public static final boolean isNotEmpty(JsonArray array) {
      Checks.checkNotNullParameter(array, "<this>");
      // XOR with true negates isEmpty().
      return array.isEmpty() ^ true;
   }

   /**
    * Returns null both when the text is not valid JSON and when it parses to something other than
    * an array, because getAsJsonArray throws for non-arrays and the catch covers both cases.
    */
   public static final JsonArray parseAsJsonArray(String json) {
      Checks.checkNotNullParameter(json, "<this>");
      JsonArray parsed;
      JsonArray result;
      label15: {
         try {
            parsed = JsonParser.parseString(json).getAsJsonArray();
         } catch (Exception e) {
            result = null;
            break label15;
         }

         result = parsed;
      }

      return result;
   }

   // Converts each JSON object to a map; primitives use their string value, other elements their JSON text.
   public static final List<Map<String, String>> toJsonObjectMapList(JsonArray array) {
      Checks.checkNotNullParameter(array, "<this>");
      Iterable<JsonElement> elements = (Iterable<JsonElement>)array;
      List<JsonObject> objects = new ArrayList<>();
      Iterator<JsonElement> elementIterator = elements.iterator();

      while(elementIterator.hasNext()) {
         Object element = elementIterator.next();
         // This first pass drops every element that is not a JSON object, so numbers, strings,
         // nulls and nested arrays never reach the result.
         if (element instanceof JsonObject) {
            objects.add((JsonObject)element);
         }
      }

      Iterable<JsonObject> objectIterable = (Iterable<JsonObject>)objects;
      Collection<Map<String, String>> result = (Collection<Map<String, String>>)(new ArrayList<Map<String, String>>(Collections.collectionSizeOrDefault(objectIterable, 10)));
      Iterator<JsonObject> objectIterator = objectIterable.iterator();

      while(objectIterator.hasNext()) {
         JsonObject jsonObject = objectIterator.next();
         Map elementMap = JsonObjectExtensionsKt.toJsonElementMap(jsonObject);
         // The LinkedHashMap keeps entries in the order that toJsonElementMap's map iterates them.
         Map<String, String> stringMap = (Map<String, String>)(new LinkedHashMap<String, String>(Maps.mapCapacity(elementMap.size())));
         Iterator entryIterator = elementMap.entrySet().iterator();

         while(entryIterator.hasNext()) {
            Map.Entry entry = (Map.Entry)entryIterator.next();
            String key = (String)entry.getKey();
            JsonElement value = (JsonElement)entry.getValue();
            // Example: {"a":1,"b":{"c":true}} becomes {"a":"1","b":"{\"c\":true}"}. getAsString
            // unquotes primitives, while objects and arrays fall back to their JSON text.
            stringMap.put(key, value.isJsonPrimitive() ? value.getAsString() : value.toString());
         }

         result.add(stringMap);
      }

      return (List<Map<String, String>>)result;
   }
}
