package o;

import java.util.Map;

/**
 * Encoder/decoder between maps and strings.
 */
public interface Codec {
    /**
     * Encodes a map object into a string.
     */
    String encode(Map<String, Object> request);

    /**
     * Decodes a string into a map object.
     */
    Map<String, Object> decode(String request);
}
