/*
 * Builds React Native error maps that hold a message, with three helpers that fix the message text
 * and pass the key through.
 */
package o;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableMap;

public class ErrorMaps {
  public static WritableMap buildMap(String key, String message) {
    WritableMap map = Arguments.createMap();
    map.putString("message", message);
    // A null key leaves the key entry out, so the map then holds only the message.
    if (key != null) {
      map.putString("key", key);
    }
    return map;
  }

  public static WritableMap invalidKey(String key) {
    return buildMap(key, "Invalid key");
  }

  public static WritableMap invalidValue(String key) {
    return buildMap(key, "Invalid Value");
  }

  public static WritableMap databaseError(String key) {
    return buildMap(key, "Database Error");
  }
}
