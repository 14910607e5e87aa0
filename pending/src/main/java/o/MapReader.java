package o;

import java.io.IOException;
import java.util.Map;

/**
 * Reads the next JSON object as a plain map, as used for "extensions".
 */
class MapReader implements ResponseStreamReader.ObjectReader {
  MapReader() {
  }

  @Override
  public Object read(ResponseStreamReader reader) throws IOException {
    return this.readMap(reader);
  }

  public Map<String, Object> readMap(ResponseStreamReader reader) throws IOException {
    return reader.toMap();
  }
}
