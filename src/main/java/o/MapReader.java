/*
 * Object reader that converts the current JSON object into a map. ResponseParser uses it to read
 * the extensions field of a streamed response.
 */
package o;
import com.apollographql.apollo.api.internal.json.ResponseJsonStreamReader;

import java.io.IOException;
import java.util.Map;

class MapReader implements ResponseJsonStreamReader.ObjectReader {
  MapReader() {
  }

  @Override
  public Object read(ResponseJsonStreamReader reader) throws IOException {
    return this.readMap(reader);
  }

  public Map<String, Object> readMap(ResponseJsonStreamReader reader) throws IOException {
    return reader.toMap();
  }
}
