package o;

import java.util.HashMap;
import java.util.Map;

public final class MetadataMapUtils {

    /**
     * Returns null only when both inputs are null. Otherwise it returns a new map, and screenInfo
     * values win on duplicate keys because they are added second.
     */
    public static Map<String, Object> merge(Map<String, Object> deviceMetadata, Map<String, Object> screenInfo) {
        if(deviceMetadata == null && screenInfo == null)
            return null;

        Map<String, Object> mergedMap = new HashMap<>();
        if(deviceMetadata != null)
            mergedMap.putAll(deviceMetadata);
        if(screenInfo != null)
            mergedMap.putAll(screenInfo);
        return mergedMap;
    }

    /**
     * Return value for key from a map - could be unavailable
     *
     * @param map Map to retrieve the key from
     * @param key Key to check
     * @return Value of the key if available. Null otherwise.
     */
    public static String getString(Map<String, Object> map, String key)
    {
        String value = null;

        if (map != null && !map.isEmpty() && map.containsKey(key)) {
            Object objValue = map.get(key);
            if (objValue != null) {
                // Values that are not strings are converted, e.g. Integer 1920 becomes "1920".
                value = objValue.toString();
            }
        }

        return value;
    }
}
